/*
 * Carries SessionRepository.applyUserSession's state across a suspension; on resume, invokeSuspend
 * saves the outcome in result, flags label and re-enters applyUserSession with this object as
 * continuation.
 */
package app.api;

import com.syririx.scanner.data.model.User;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.SessionRepository;

public final class UserRefreshContinuation extends ContinuationImpl {
    /**
     * user and forceRefresh are plain public slots that this class never reads or writes; they
     * start as null and false.
     */
    public User user;
    public boolean forceRefresh;
    public Object result;
    public int label;
    public final SessionRepository repository;

    public UserRefreshContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resume of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyUserSession(null, null, false, this);
    }
}
