/*
 * Holds the suspended state of NativeAdLoader2.extendAssets: three saved arguments, the latest
 * result and a state label. On resumption, invokeSuspend stores the result and re-enters
 * extendAssets with null arguments and this object, so the method restores its state from these
 * fields.
 */
package com.moloco.sdk.internal.publisher.nativead;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class ExtendContinuation extends ContinuationImpl {

    public final NativeAdLoader2 loader;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object result;
    public int label;

    public ExtendContinuation(NativeAdLoader2 nativeAdLoader2, Continuation<? super ExtendContinuation> continuation) {
        super(continuation);
        this.loader = nativeAdLoader2;
    }

    @Override // app.coroutine.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells extendAssets that its own frame is resuming, not that a fresh
        // call has arrived.
        this.label |= Integer.MIN_VALUE;
        Object outcome = NativeAdLoader2.extendAssets(this.loader, null, null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Result.box(outcome);
    }
}
