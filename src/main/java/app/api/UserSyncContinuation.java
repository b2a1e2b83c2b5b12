/*
 * Carries SessionRepository.refreshUser's state across a suspension; on resume, invokeSuspend
 * stores the outcome in result, flags label and calls refreshUser again with this object.
 */
package app.api;

import com.syririx.scanner.data.model.User;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.SessionRepository;

public final class UserSyncContinuation extends ContinuationImpl {
    /**
     * user and key are left at null by this class; nothing shown here assigns or reads them.
     */
    public User user;
    public String key;
    public Object result;
    public int label;
    public final SessionRepository repository;

    public UserSyncContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resume of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshUser(this);
    }
}
