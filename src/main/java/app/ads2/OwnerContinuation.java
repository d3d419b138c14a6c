/*
 * Continuation that keeps two saved arguments and a label between suspensions; on resumption it
 * stores the delivered result and re-enters ContinuationOwner.awaitResult with itself.
 */
package app.ads2;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public final ContinuationOwner owner;
    public int label;
    public Object result;

    public OwnerContinuation(ContinuationOwner continuationOwner, Continuation continuation) {
        super(continuation);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set here; the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return ContinuationOwner.awaitResult(this.owner, this);
    }
}
