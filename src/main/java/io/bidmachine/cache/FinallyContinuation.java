package io.bidmachine.cache;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Carries the label and last result of a suspended handleFinally call.
 */
public final class FinallyContinuation extends ContinuationImpl {
    int label;
    Object result;
    final CacheManager cacheManager;

    public FinallyContinuation(CacheManager cacheManager, Continuation<? super FinallyContinuation> continuation) {
        super((Continuation) continuation);
        this.cacheManager = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.cacheManager.handleFinally(null, this);
    }
}
