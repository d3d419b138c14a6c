/*
 * Continuation that saves the state of a suspended Transport.superSuspend call. On resume it keeps
 * the result, sets the top bit of stateBits, and calls superSuspend again with this object.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

import util.Transport;

public final class SuperSuspendState extends ContinuationImpl {
    public Object first;
    public Object result;
    public Object second;
    public int stateBits;
    public long timeMillis;

    public SuperSuspendState(Continuation<? super SuperSuspendState> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The result field is written before the flag, so superSuspend finds both when it resumes
        // from this object.
        this.stateBits |= Integer.MIN_VALUE;
        return Transport.superSuspend(null, null, 0L, this);
    }
}
