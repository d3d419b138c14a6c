/*
 * Continuation that saves the state of a suspended Transport.closeSafely call. When resumed, it
 * records the result, sets the top bit of stateBits, and calls closeSafely again with this object.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

import util.Transport;

public final class CloseSafelySuspendState extends ContinuationImpl {
    public Object first;
    public Object result;
    public int stateBits;

    public CloseSafelySuspendState(Continuation<? super CloseSafelySuspendState> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set after result is stored, so both are in place when closeSafely reads
        // them.
        this.stateBits |= Integer.MIN_VALUE;
        return Transport.closeSafely(null, null, this);
    }
}
