/*
 * Continuation for owner.runStep that holds five saved values across suspensions; on resumption it
 * stores the result, sets the sign bit of stateBits and calls runStep again with itself.
 */
package app.ads2;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class OwnerStateContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object fourthArg;
    public Object fifthArg;
    public final ContinuationOwner owner;
    public Object result;
    public Object secondArg;
    public int stateBits;
    public Object thirdArg;

    public OwnerStateContinuation(ContinuationOwner continuationOwner, Continuation continuation) {
        super(continuation);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // The two ordinary arguments are passed as null on every resumption.
        return this.owner.runStep(null, null, this);
    }
}
