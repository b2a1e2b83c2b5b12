// Stand-in name: foundation-layout's SpacerKt as the hand-driven Compose code calls it; hands on to the real function.
package v;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class b_2 {
    private b_2() {
    }

    /** {@code Spacer(modifier)} (R8 folded the changed flags to 0) */
    public static void a(P.q_2 composer, Modifier modifier) {
        a(composer.real, modifier);
    }

    /** {@link #a} as the compiled-form code calls it, with the runtime's own Composer. */
    public static void a(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
