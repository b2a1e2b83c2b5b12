/*
 * Composable content lambda with five variants chosen by the constructor's selector. Selectors 0
 * to 3 each draw an ActionButton. Its click handler is a CoinActionCallback over the same int
 * state, built with selector 3, 4, 5 or 6 in turn, and its label is one of the cached lambdas in
 * ComposableSingletons. Any other selector draws one text line showing the state's value as a coin
 * balance. Every variant reads or hands on the one MutableIntState given at construction, so the
 * buttons and the balance line share that state.
 */
package app.background;

import app.scanner.ui.RewardsScreens;
import kotlin.jvm.functions.Function0;
import functions.ComposeFunction;
import kotlin.Unit;
import material.ActionButton;
import material.Text;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.MutableIntState;

public final class CoinBalanceContent implements ComposeFunction {
    public final int $r8$classId;
    public final MutableIntState $coins$delegate;

    public CoinBalanceContent(MutableIntState coinsDelegate, int classId) {
        this.$r8$classId = classId;
        this.$coins$delegate = coinsDelegate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                int iIntValue = ((Integer) changed).intValue();
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // may skip, the whole group is skipped rather than drawn again.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The callback is created and stored in the composition only on the first
                    // pass, when the slot still holds the empty marker, and is reused unchanged
                    // afterwards; it has no key, so it keeps the state object it was built with.
                    Object objRememberedValue = composer.rememberedValue();
                    Object empty = ComposerEmpty.INSTANCE;
                    if (objRememberedValue == empty) {
                        // Selector 3 makes each click call updateIndex with 2.
                        objRememberedValue = new CoinActionCallback(this.$coins$delegate, 3);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // The label content is ComposableSingletons.composable56; nulls and false fill
                    // the optional parameters.
                    ActionButton.render((Function0) objRememberedValue, null, false, null, null, null, ComposableSingletons.composable56, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int iIntValue2 = ((Integer) changed).intValue();
                if ((iIntValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Object objRememberedValue2 = composer2.rememberedValue();
                    Object empty2 = ComposerEmpty.INSTANCE;
                    if (objRememberedValue2 == empty2) {
                        // Selector 4 makes each click call updateIndex with 3.
                        objRememberedValue2 = new CoinActionCallback(this.$coins$delegate, 4);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    ActionButton.render((Function0) objRememberedValue2, null, false, null, null, null, ComposableSingletons.composable57, composer2, 805306374, 510);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int iIntValue3 = ((Integer) changed).intValue();
                if ((iIntValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Object objRememberedValue3 = composer3.rememberedValue();
                    Object empty3 = ComposerEmpty.INSTANCE;
                    if (objRememberedValue3 == empty3) {
                        // Selector 5 makes each click call updateIndex with 0, as does selector 6
                        // in the next case.
                        objRememberedValue3 = new CoinActionCallback(this.$coins$delegate, 5);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    ActionButton.render((Function0) objRememberedValue3, null, false, null, null, null, ComposableSingletons.composable62, composer3, 805306374, 510);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int iIntValue4 = ((Integer) changed).intValue();
                if ((iIntValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    Object objRememberedValue4 = composer4.rememberedValue();
                    Object empty4 = ComposerEmpty.INSTANCE;
                    if (objRememberedValue4 == empty4) {
                        objRememberedValue4 = new CoinActionCallback(this.$coins$delegate, 6);
                        composer4.updateRememberedValue(objRememberedValue4);
                    }
                    ActionButton.render((Function0) objRememberedValue4, null, false, null, null, null, ComposableSingletons.composable67, composer4, 805306374, 510);
                }
                return Unit.INSTANCE;
            // Any other selector renders the balance text and has no callback to remember.
            default:
                Composer composer5 = (Composer) composerArg;
                int iIntValue5 = ((Integer) changed).intValue();
                if ((iIntValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // A negative state value is shown as 0: for a value of -5 the condition fails
                    // and formatCount receives 0, while a value of 12 is passed as 12. The
                    // formatted count is then handed with the message template to
                    // Localizer.localizeWithValue.
                    Text.render(Localizer.localizeWithValue("Your balance: {n} coins", RewardsScreens.formatCount(this.$coins$delegate.getIntValue() >= 0 ? this.$coins$delegate.getIntValue() : 0), composer5), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
