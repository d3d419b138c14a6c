/*
 * Holds the suspended state of the loader's resolveAssets: three saved arguments, the latest
 * result and a label. On resumption, invokeSuspend re-enters resolveAssets on the stored loader
 * with null and 0L placeholders and this object, and the method then reads its real state back
 * from these fields.
 */
package com.moloco.sdk.internal.publisher.nativead;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class ResolveAssetsContinuation extends ContinuationImpl {

    public final NativeAdLoader2 loader;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object result;
    public int label;

    public ResolveAssetsContinuation(NativeAdLoader2 nativeAdLoader2, Continuation<? super ResolveAssetsContinuation> continuation) {
        super(continuation);
        this.loader = nativeAdLoader2;
    }

    @Override // app.coroutine.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks that resolveAssets is resuming its own frame.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.loader.resolveAssets(null, null, null, 0L, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Result.box(outcome);
    }
}
