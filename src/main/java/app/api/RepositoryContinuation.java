package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.SessionRepository;

/**
 * State holder for a suspended SessionRepository.clearCache call; result and label carry the
 * resume value and state across suspensions.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionRepository this$0;

    public RepositoryContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resume of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearCache(this);
    }
}
