/*
 * Chooses the start route string from three login flags and a boolean state: signed-out users, and
 * new users who have not onboarded, get welcome; everyone else gets home if the state holds true
 * and focus otherwise.
 */
package app.background;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StartRouteProvider implements Function0<Object> {
    public final boolean isLoggedIn;
    public final boolean hasOnboarded;
    public final boolean isNewUser;
    public final MutableState targetScheduled$delegate;

    public StartRouteProvider(boolean isLoggedIn, boolean hasOnboarded, boolean isNewUser, MutableState targetScheduledDelegate) {
        this.isLoggedIn = isLoggedIn;
        this.hasOnboarded = hasOnboarded;
        this.isNewUser = isNewUser;
        this.targetScheduled$delegate = targetScheduledDelegate;
    }

    @Override
    public final Object invoke() {
        if (!this.isLoggedIn) {
            return "welcome";
        }
        if (this.hasOnboarded || !this.isNewUser) {
            // The state must hold a Boolean. For example, logged in, not onboarded, not new and
            // state false gives focus.
            return ((Boolean) this.targetScheduled$delegate.getValue()).booleanValue() ? "home" : "focus";
        }
        return "welcome";
    }
}
