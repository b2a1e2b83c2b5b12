/*
 * Draws RewardsScreens.coinStrip from the stored items, size and modifier when invoked with a
 * composer, and always passes P.d_2.Z(385). The second invoke argument must be an Integer, but its
 * value is ignored.
 */
package app.scanner.ui;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PanelLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;

    public PanelLambda(List items, float size, androidx.compose.ui.Modifier modifier, int changed) {
        this.items = items;
        this.size = size;
        this.modifier = modifier;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        P.q_2 composer = (P.q_2) obj;
        ((Integer) obj2).intValue();
        RewardsScreens.coinStrip(this.items, this.size, this.modifier, composer, P.d_2.Z(385));
        return Unit.INSTANCE;
    }
}
