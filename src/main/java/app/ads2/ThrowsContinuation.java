/*
 * Holds the suspended state of AdapterImpl.process: two saved values, the last resumed result and
 * a label. invokeSuspend stores the result and re-enters process with itself as the continuation
 * and every other argument null.
 */
package app.ads2;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ThrowsContinuation extends ContinuationImpl {

    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final AdapterImpl adapterImpl;

    public ThrowsContinuation(AdapterImpl adapterImpl, Continuation continuation) {
        super(continuation);
        this.adapterImpl = adapterImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.adapterImpl.process(null, null, null, null, null, this);
    }
}
