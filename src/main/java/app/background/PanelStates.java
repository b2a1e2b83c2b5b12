package app.background;

import panels.PanelProvider;
import runtime.PanelState;

public abstract class PanelStates {

    public static final PanelState<Boolean> panelState1;

    public static final PanelState panelState2;

    public static final PanelState<androidx.navigation.NavHostController> panelState3;

    static {
        // The three states each get their own PanelProvider, with indexes 4, 5 and 6. All three
        // are created once, when the class is initialized, and then shared.
        PanelProvider panelProvider1 = new PanelProvider(4);
        panelState1 = new PanelState(panelProvider1);
        PanelProvider panelProvider2 = new PanelProvider(5);
        panelState2 = new PanelState(panelProvider2);
        PanelProvider panelProvider3 = new PanelProvider(6);
        panelState3 = new PanelState(panelProvider3);
    }
}
