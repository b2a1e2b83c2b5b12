/*
 * Runs one navigation step inside a coroutine: when a target route is set and navigation is
 * requested, it navigates there and then calls onComplete. create copies the captured route, flag,
 * callback and controller into a new instance bound to the given continuation. invoke builds that
 * instance and runs its body straight away, returning Unit.
 */
package app.background;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import functions.ComposeFunction;
import lang.ResultHelper;
import kotlin.Unit;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

public final class PendingRouteEffect extends SuspendLambda implements ComposeFunction {
    public final kotlin.jvm.functions.Function0 $onComplete;
    public final String $targetRoute;
    public final boolean $triggerNavigation;
    public final NavController $navController;
    public Object L$0;

    public PendingRouteEffect(String targetRoute, boolean triggerNavigation, kotlin.jvm.functions.Function0 onComplete, NavController navController, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.$targetRoute = targetRoute;
        this.$triggerNavigation = triggerNavigation;
        this.$onComplete = onComplete;
        this.$navController = navController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create keeps the scope value in L$0, which invokeSuspend reads back on the new instance.
        PendingRouteEffect pendingRouteEffect = new PendingRouteEffect(this.$targetRoute, this.$triggerNavigation, this.$onComplete, this.$navController, continuation);
        pendingRouteEffect.L$0 = value;
        return pendingRouteEffect;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PendingRouteEffect pendingRouteEffect = (PendingRouteEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so this call runs the navigation and the callback to
        // the end before invoke returns; Unit is passed in as a successful prior result.
        pendingRouteEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.L$0;
        ResultHelper.throwOnFailure(result);
        String targetRoute = this.$targetRoute;
        // Nothing runs, onComplete included, unless a target route is given and navigation is
        // requested.
        if (targetRoute != null && this.$triggerNavigation) {
            NavController navController = this.$navController;
            // A navigation failure is logged and swallowed, so onComplete still runs after a
            // failed navigate.
            try {
                // navigate throws when the route matches no destination in the controller's graph,
                // and the catch below turns that into a log entry.
                navController.navigate(targetRoute);
            } catch (Throwable error) {
                ResultHelper.logFailure(error);
            }
            this.$onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
