/*
 * Composable content with two variants, each drawing one ActionButton whose click handler is a
 * WelcomeAction built from the captured NavController and pending-auth state. Selector 0 pairs
 * WelcomeAction selector 0 with the label ComposableSingletons.composable50; any other selector
 * pairs WelcomeAction selector 1 with ScannerScreensKt.cachedLambda034.
 */
package app.background;

import app.scanner.ui.ScannerScreensKt;
import kotlin.jvm.functions.Function0;
import functions.ComposeFunction;
import kotlin.Unit;
import material.ActionButton;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.MutableState;

public final class WelcomeContent implements ComposeFunction {
    public final int $r8$classId;
    public final NavController $navController;
    public final MutableState $pendingAuthAction$delegate;

    public WelcomeContent(NavController navController, MutableState pendingAuthActionDelegate, int classId) {
        this.$r8$classId = classId;
        this.$navController = navController;
        this.$pendingAuthAction$delegate = pendingAuthActionDelegate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Object objRememberedValue;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                int iIntValue = ((Integer) changed).intValue();
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NavController navController = this.$navController;
                    MutableState mutableState = this.$pendingAuthAction$delegate;
                    // Unlike the coin buttons, the remembered callback is keyed on the
                    // NavController: changed records it and reports true when a different
                    // controller arrives, and a new WelcomeAction then replaces the stored one so
                    // clicks use the current controller.
                    boolean zChanged = composer.changed(navController);
                    objRememberedValue = composer.rememberedValue();
                    // The pending-auth state is not part of the key, so the stored WelcomeAction
                    // keeps the state object it was built with until the controller changes.
                    if (zChanged || objRememberedValue == ComposerEmpty.INSTANCE) {
                        objRememberedValue = new WelcomeAction(navController, mutableState, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 callback = (Function0) objRememberedValue;
                    ActionButton.render(callback, null, false, null, null, null, ComposableSingletons.composable50, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int iIntValue2 = ((Integer) changed).intValue();
                if ((iIntValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    NavController navController2 = this.$navController;
                    MutableState mutableState2 = this.$pendingAuthAction$delegate;
                    // Both variants call changed before rememberedValue. The composer reads its
                    // slots in call order, so reordering these calls would misalign them with what
                    // earlier passes stored.
                    boolean zChanged2 = composer2.changed(navController2);
                    objRememberedValue = composer2.rememberedValue();
                    if (zChanged2 || objRememberedValue == ComposerEmpty.INSTANCE) {
                        objRememberedValue = new WelcomeAction(navController2, mutableState2, 1);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    Function0 callback2 = (Function0) objRememberedValue;
                    ActionButton.render(callback2, null, false, null, null, null, ScannerScreensKt.cachedLambda034, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
