/*
 * Holds the saved state of a suspended SuspendLoader.load call. When resumed, invokeSuspend stores
 * the incoming result, sets the sign bit of label and calls load again with null and this same
 * continuation.
 */
package coroutine;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends app.coroutine.ContinuationImpl {
    public final SuspendLoader owner;
    public Object result;
    public Object state;
    public int label;

    public SuspendContinuation(SuspendLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
