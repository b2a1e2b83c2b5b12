// Stand-in name: foundation-layout's BoxKt as the hand-driven Compose code calls it; hands on to the real functions.
package v;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class n_2 {
    private n_2() {
    }

    /** {@code maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)} */
    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** {@code Box(modifier)} */
    public static void a(Modifier modifier, P.q_2 composer, int changed) {
        BoxKt.Box(modifier, composer.real, changed);
    }
}
