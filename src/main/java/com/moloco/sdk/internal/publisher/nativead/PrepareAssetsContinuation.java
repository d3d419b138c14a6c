/*
 * Holds the suspended state of NativeAdLoader2.prepareAssets, with three saved arguments, the
 * result and a label. Resuming re-enters prepareAssets with placeholder arguments (null and 0L)
 * and this object.
 */
package com.moloco.sdk.internal.publisher.nativead;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PrepareAssetsContinuation extends ContinuationImpl {

    public final NativeAdLoader2 loader;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object result;
    public int label;

    public PrepareAssetsContinuation(NativeAdLoader2 nativeAdLoader2, Continuation<? super PrepareAssetsContinuation> continuation) {
        super(continuation);
        this.loader = nativeAdLoader2;
    }

    @Override // app.coroutine.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The outcome is returned directly, without being passed through Result.box.
        return NativeAdLoader2.prepareAssets(this.loader, null, 0L, this);
    }
}
