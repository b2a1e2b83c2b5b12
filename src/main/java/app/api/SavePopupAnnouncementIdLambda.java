package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block pairing popupAnnouncementIdKey with $id. No ordering check is made, so any id is
 * passed as given.
 */
public final class SavePopupAnnouncementIdLambda extends SuspendLambda implements Function2 {
    public final long $id;
    public Object L$0;

    public SavePopupAnnouncementIdLambda(long id, Continuation continuation) {
        super(2, continuation);
        this.$id = id;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SavePopupAnnouncementIdLambda savePopupAnnouncementIdLambda = new SavePopupAnnouncementIdLambda(this.$id, continuation);
        savePopupAnnouncementIdLambda.L$0 = receiver;
        return savePopupAnnouncementIdLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SavePopupAnnouncementIdLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the preferences are used.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.popupAnnouncementIdKey, new Long(this.$id));
        return Unit.INSTANCE;
    }
}
