/*
 * Zero-argument click handler that, depending on the selector given to its constructor, either
 * calls AppNavGraphKt.updateIndex on the shared int state with a fixed value or adds one to that
 * state. CoinBalanceContent creates it with selectors 3 to 6 and remembers it as an ActionButton
 * click handler.
 */
package app.background;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;

public final class CoinActionCallback implements Function0<Object> {
    public final int $r8$classId;
    public final MutableIntState $coins$delegate;

    public CoinActionCallback(MutableIntState coinsDelegate, int classId) {
        this.$r8$classId = classId;
        this.$coins$delegate = coinsDelegate;
    }

    @Override
    public final Object invoke() {
        // Selectors 0, 1, 2, 5 and 6 pass 0, selector 3 passes 2 and selector 4 passes 3, so an
        // instance built with selector 4 ends in updateIndex(state, 3).
        switch (this.$r8$classId) {
            case 0:
                AppNavGraphKt.updateIndex(this.$coins$delegate, 0);
                break;
            case 1:
                AppNavGraphKt.updateIndex(this.$coins$delegate, 0);
                break;
            case 2:
                AppNavGraphKt.updateIndex(this.$coins$delegate, 0);
                break;
            case 3:
                AppNavGraphKt.updateIndex(this.$coins$delegate, 2);
                break;
            case 4:
                AppNavGraphKt.updateIndex(this.$coins$delegate, 3);
                break;
            case 5:
                AppNavGraphKt.updateIndex(this.$coins$delegate, 0);
                break;
            case 6:
                AppNavGraphKt.updateIndex(this.$coins$delegate, 0);
                break;
            // Any other selector, negatives included, reads the current value and writes it back
            // plus one, so a stored 7 becomes 8.
            default:
                MutableIntState state = this.$coins$delegate;
                state.setIntValue(state.getIntValue() + 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
