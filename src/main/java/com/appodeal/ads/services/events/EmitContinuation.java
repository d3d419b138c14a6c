/*
 * Continuation for a suspended EventFlowCollector.emit: on resume it keeps the result, sets the
 * top bit of state, and calls emit again with itself as the continuation.
 */
package com.appodeal.ads.services.events;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final EventFlowCollector collector;

    public EmitContinuation(EventFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
