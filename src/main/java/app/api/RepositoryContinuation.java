/*
 * Carries SessionRepository.clearCache's state across a suspension: on resume, invokeSuspend
 * stores the outcome in result, flags label and calls clearCache again with this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.SessionRepository;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Or-ing Integer.MIN_VALUE in sets only the sign bit, so a label of 2 becomes -2147483646 and
     * the low 31 bits still read 2.
     */
    public int label;
    public final SessionRepository repository;

    public RepositoryContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resume of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.repository.clearCache(this);
    }
}
