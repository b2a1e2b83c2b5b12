// Stand-in name: foundation-layout's RowKt as the hand-driven Compose code calls it; hands on to the real function.
package v;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class c0_2 {
    private c0_2() {
    }

    /** {@code rowMeasurePolicy(arrangement, alignment)} */
    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, P.q_2 composer, int changed) {
        return b(arrangement, alignment, composer.real, changed);
    }

    /** {@link #b} as the compiled-form code calls it, with the runtime's own Composer. */
    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
