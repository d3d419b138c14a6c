package io.bidmachine.cache;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Carries the state of a suspended handleDefault call: six saved values, label and last result.
 */
public final class DefaultContinuation extends ContinuationImpl {
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    Object savedObject4;
    Object savedObject5;
    int label;
    Object result;
    final CacheManager cacheManager;

    public DefaultContinuation(CacheManager cacheManager, Continuation<? super DefaultContinuation> continuation) {
        super((Continuation) continuation);
        this.cacheManager = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.cacheManager.handleDefault(null, null, this);
    }
}
