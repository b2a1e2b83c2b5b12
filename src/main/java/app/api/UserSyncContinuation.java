package app.api;

import com.syririx.scanner.data.model.User;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.SessionRepository;

/**
 * State for a suspended refreshUser call. user and key are held here across suspensions, and
 * resume re-enters refreshUser with only this continuation.
 */
public final class UserSyncContinuation extends ContinuationImpl {
    public User user;
    public String key;
    public Object result;
    public int label;
    public final SessionRepository this$0;

    public UserSyncContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resume of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshUser(this);
    }
}
