/*
 * Continuation that saves the state of a suspended Transport.breakSuspend call. When resumed, it
 * stores the result, sets the top bit of stateBits, and calls breakSuspend again with this object
 * as the continuation.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

import util.Transport;

public final class BreakSuspendState extends ContinuationImpl {
    public Object first;
    public long durationMillis;
    public Object result;
    public Object second;
    public int stateBits;

    public BreakSuspendState(Continuation<? super BreakSuspendState> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set before re-entering, so breakSuspend sees the flagged stateBits together with the
        // freshly stored result.
        this.stateBits |= Integer.MIN_VALUE;
        return Transport.breakSuspend(null, null, 0L, this);
    }
}
