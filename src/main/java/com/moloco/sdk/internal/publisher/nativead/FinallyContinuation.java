/*
 * Holds the suspended state of NativeAdLoader2.finishAssets: two saved arguments, the latest
 * result and a state label. On resumption, invokeSuspend stores the result and re-enters
 * finishAssets with null arguments and this object, so the method restores its state from these
 * fields.
 */
package com.moloco.sdk.internal.publisher.nativead;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class FinallyContinuation extends ContinuationImpl {

    public final NativeAdLoader2 loader;
    public Object arg1;
    public Object arg2;
    public Object result;
    public int label;

    public FinallyContinuation(NativeAdLoader2 nativeAdLoader2, Continuation<? super FinallyContinuation> continuation) {
        super(continuation);
        this.loader = nativeAdLoader2;
    }

    @Override // app.coroutine.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume of finishAssets' own frame rather than a new call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = NativeAdLoader2.finishAssets(this.loader, null, null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Result.box(outcome);
    }
}
