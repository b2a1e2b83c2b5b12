/*
 * Runs a coroutine body that finds the Activity behind the captured Context and, when there is
 * one, passes it with the captured flag to Prefs.apply. The coroutine machinery calls invoke,
 * which builds a fresh instance through create and runs invokeSuspend on it once. The body has no
 * suspension points, so all of its work ends inside that single call.
 */
package app.scanner.ui;

import android.app.Activity;
import android.content.Context;

import app.promo.UiComponents;

import flow.SettingsFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import settings.Prefs;

public final class ActivityPrefsApplyCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final boolean enabled;

    public ActivityPrefsApplyCoroutine(Context context, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityPrefsApplyCoroutine(context, enabled, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ActivityPrefsApplyCoroutine coroutine = (ActivityPrefsApplyCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so a failed resume never reaches the
        // preference write.
        ResultKt.throwOnFailure(obj);
        Activity activity = UiComponents.findActivity(this.context);
        // A Context with no Activity behind it ends the coroutine without applying anything.
        if (activity != null) {
            SettingsFlow storageFlow = Prefs.storageFlow;
            Prefs.apply(activity, enabled);
        }
        return Unit.INSTANCE;
    }
}
