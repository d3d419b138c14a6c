package io.bidmachine.cache;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Carries the label and last result of a suspended handleThrows call.
 */
public final class ThrowsContinuation extends ContinuationImpl {
    int label;
    Object result;
    final CacheManager cacheManager;

    public ThrowsContinuation(CacheManager cacheManager, Continuation<? super ThrowsContinuation> continuation) {
        super((Continuation) continuation);
        this.cacheManager = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.cacheManager.handleThrows(null, this);
    }
}
