/*
 * Holds the suspended state of the loader's failAssets, keeping only the result and a label.
 * Resuming calls failAssets with null, 0L and this object.
 */
package com.moloco.sdk.internal.publisher.nativead;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ThrowContinuation extends ContinuationImpl {

    public final NativeAdLoader2 loader;
    public Object result;
    public int label;

    public ThrowContinuation(NativeAdLoader2 nativeAdLoader2, Continuation<? super ThrowContinuation> continuation) {
        super(continuation);
        this.loader = nativeAdLoader2;
    }

    @Override // app.coroutine.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The call's outcome is returned unboxed.
        return this.loader.failAssets(null, 0L, this);
    }
}
