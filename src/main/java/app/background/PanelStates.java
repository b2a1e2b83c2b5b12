/*
 * Declares three shared PanelState holders, each built at class initialization from a
 * PanelProvider with selector 4, 5 or 6; navController is typed with NavHostController, and
 * nySessionActive carries no type argument.
 */
package app.background;

import panels.PanelProvider;
import runtime.PanelState;

public abstract class PanelStates {

    public static final PanelState<Boolean> isPremium;

    public static final PanelState nySessionActive;

    public static final PanelState<androidx.navigation.NavHostController> navController;

    static {
        isPremium = new PanelState(new PanelProvider(4));
        nySessionActive = new PanelState(new PanelProvider(5));
        navController = new PanelState(new PanelProvider(6));
    }
}
