/*
 * Carries SessionRepository.redeemCode's state across a suspension: on resume, invokeSuspend
 * stores the outcome in result, flags label and calls redeemCode again with this same object as
 * its continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.SessionRepository;

public final class RedeemCodeContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Or-ing Integer.MIN_VALUE into label sets only the sign bit, so a label of 1 becomes
     * -2147483647 and the low 31 bits still read 1.
     */
    public int label;
    public final SessionRepository repository;

    public RedeemCodeContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resume of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.repository.redeemCode(null, this);
    }
}
