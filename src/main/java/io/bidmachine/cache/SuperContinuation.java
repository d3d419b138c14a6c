package io.bidmachine.cache;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Carries the state of a suspended handleSuper call: saved values, label and last result.
 */
public final class SuperContinuation extends ContinuationImpl {
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    Object savedObject4;
    int savedInt;
    int label;
    Object result;
    final CacheManager cacheManager;

    public SuperContinuation(CacheManager cacheManager, Continuation<? super SuperContinuation> continuation) {
        super((Continuation) continuation);
        this.cacheManager = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.cacheManager.handleSuper(null, 0, null, this);
    }
}
