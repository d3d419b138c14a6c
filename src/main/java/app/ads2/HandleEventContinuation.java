/*
 * Holds the suspended state of EventProcessor.handleEvent and re-enters it when the coroutine
 * resumes.
 */
package app.ads2;

import kotlin.coroutines.Continuation;

public final class HandleEventContinuation extends app.coroutine.ContinuationImpl {
    public Object first;
    public Object lastInput;
    public int label;
    public final EventProcessor owner;
    public Object result;
    public Object second;

    public HandleEventContinuation(EventProcessor owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        // The sign bit of label is set before re-entry, and handleEvent is called with a null
        // event, so the pending state comes from this object's fields rather than from the
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}
