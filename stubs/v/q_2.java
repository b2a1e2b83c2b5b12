// Stand-in name: foundation-layout's ColumnKt as the hand-driven Compose code calls it; hands on to the real function.
package v;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class q_2 {
    private q_2() {
    }

    /** {@code columnMeasurePolicy(arrangement, alignment)} */
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, P.q_2 composer, int changed) {
        return a(arrangement, alignment, composer.real, changed);
    }

    /** {@link #a} as the compiled-form code calls it, with the runtime's own Composer. */
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
