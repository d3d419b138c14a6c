/*
 * Holds the suspended state of the loader's pollAssets, keeping only the latest result and a
 * label. Resuming re-enters pollAssets with null arguments and this object, so its state comes
 * from these fields.
 */
package com.moloco.sdk.internal.publisher.nativead;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class WhileContinuation extends ContinuationImpl {

    public final NativeAdLoader2 loader;
    public Object result;
    public int label;

    public WhileContinuation(NativeAdLoader2 nativeAdLoader2, Continuation<? super WhileContinuation> continuation) {
        super(continuation);
        this.loader = nativeAdLoader2;
    }

    @Override // app.coroutine.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume of pollAssets' own frame.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.loader.pollAssets(null, null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Result.box(outcome);
    }
}
