/*
 * Keeps the saved locals and resume point of a suspended RequestClient.send call; resuming stores
 * the incoming result and calls send again with this object as its continuation.
 */
package app.ads2;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DefaultSuspendContinuation extends ContinuationImpl {
    public Object arg;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object result;
    public int label;

    public final RequestClient owner;

    public DefaultSuspendContinuation(RequestClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, flagging this frame as a resumption for send.
        this.label |= Integer.MIN_VALUE;
        return RequestClient.send(this.owner, null, null, this);
    }
}
