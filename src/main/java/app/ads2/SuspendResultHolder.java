/*
 * Acts as the continuation frame for AdController2.execute: it saves the resumed result and calls
 * execute again with itself so the code continues from label.
 */
package app.ads2;

import app.coroutine.ContinuationFrame;
import kotlin.coroutines.Continuation;

public final class SuspendResultHolder extends ContinuationFrame {
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public int label;
    public final AdController2 controller;

    public SuspendResultHolder(AdController2 adController2, Continuation continuation) {
        super(continuation);
        this.controller = adController2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, so execute reuses this frame instead of
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        return AdController2.execute(this.controller, null, null, this);
    }
}
