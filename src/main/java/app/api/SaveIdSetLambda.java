package app.api;

import java.util.LinkedHashSet;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that hands the captured id set to activityAlertKindsKey, with the receiver held in
 * L$0.
 */
public final class SaveIdSetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedHashSet<String> $ids;
    public Object L$0;

    public SaveIdSetLambda(LinkedHashSet<String> linkedHashSet, Continuation continuation) {
        super(2, continuation);
        this.$ids = linkedHashSet;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // The same LinkedHashSet reference is passed on, not a copy, so later changes by the
        // caller reach the new instance.
        SaveIdSetLambda saveIdSetLambda = new SaveIdSetLambda(this.$ids, continuation);
        saveIdSetLambda.L$0 = receiver;
        return saveIdSetLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveIdSetLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).set(StoreKeys.activityAlertKindsKey, this.$ids);
        return Unit.INSTANCE;
    }
}
