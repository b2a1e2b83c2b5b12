/*
 * Coroutine body that sends the user to the welcome route unless the app is on a startup route or
 * the current destination is already an auth route. create copies the two captured values into a
 * fresh instance for a new continuation, invoke builds that instance and runs its body at once,
 * and invokeSuspend does the check.
 */
package app.background;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction;
import lang.ResultHelper;
import kotlin.Unit;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlinx.coroutines.CoroutineScope;

public final class WelcomeNavigationEffect extends SuspendLambda implements ComposeFunction {
    public final boolean $isStartupRoute;
    public final NavController $navController;

    public WelcomeNavigationEffect(NavController navController, boolean isStartupRoute, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$isStartupRoute = isStartupRoute;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WelcomeNavigationEffect(this.$navController, this.$isStartupRoute, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend has no suspension point, so it finishes within this call and its result
        // can be dropped; invoke returns Unit in every case.
        WelcomeNavigationEffect welcomeNavigationEffect = (WelcomeNavigationEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        welcomeNavigationEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        NavController navController = this.$navController;
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        NavDestination destination;
        String route;
        if (entry != null && (destination = entry.getDestination()) != null) {
            route = destination.getRoute();
        } else {
            route = null;
        }
        // A null route, from an empty back stack or a destination without a route, leaves
        // navigation alone, and so does any route listed in authRoutes.
        if (!this.$isStartupRoute && route != null && !AppNavGraphKt.authRoutes.contains(route)) {
            navController.navigate("welcome", new ClearBackStackOptions(navController, 1));
        }
        return Unit.INSTANCE;
    }
}
