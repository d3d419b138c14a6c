package io.bidmachine.cache;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Carries the label and last result of a suspended handleThrow call.
 */
public final class ThrowContinuation extends ContinuationImpl {
    int label;
    Object result;
    final CacheManager cacheManager;

    public ThrowContinuation(CacheManager cacheManager, Continuation<? super ThrowContinuation> continuation) {
        super((Continuation) continuation);
        this.cacheManager = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.cacheManager.handleThrow(null, null, this);
    }
}
