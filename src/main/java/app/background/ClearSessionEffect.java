package app.background;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.Callback;
import functions.ComposeFunction;
import lang.ResultHelper;
import kotlin.Unit;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

public final class ClearSessionEffect extends SuspendLambda implements ComposeFunction {
    public final kotlin.jvm.functions.Function0 $onComplete;
    public final String $targetRoute;
    public final boolean $triggerNavigation;
    public final NavController $navController;
    public Object L$0;

    public ClearSessionEffect(String targetRoute, boolean triggerNavigation, kotlin.jvm.functions.Function0 onComplete, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.$targetRoute = targetRoute;
        this.$triggerNavigation = triggerNavigation;
        this.$onComplete = onComplete;
        this.$navController = navController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create keeps the scope value in L$0, which invokeSuspend reads back on the new instance.
        ClearSessionEffect clearSessionEffect = new ClearSessionEffect(this.$targetRoute, this.$triggerNavigation, this.$onComplete, this.$navController, continuation);
        clearSessionEffect.L$0 = value;
        return clearSessionEffect;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearSessionEffect clearSessionEffect = (ClearSessionEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearSessionEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope chatActions = (CoroutineScope) this.L$0;
        ResultHelper.throwOnFailure(result);
        String str = this.$targetRoute;
        // Nothing runs, onComplete included, unless a target route is given and navigation is
        // requested.
        if (str != null && this.$triggerNavigation) {
            NavController navController = this.$navController;
            // A navigation failure is logged and swallowed, so onComplete still runs after a
            // failed navigate.
            try {
                navController.navigate(str);
            } catch (Throwable error) {
                ResultHelper.logFailure(error);
            }
            this.$onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
