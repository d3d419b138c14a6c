/*
 * Saves the suspended state of MediaPlayer2.writeMedia between resumptions and re-enters that
 * method when resumed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import app.coroutine.ContinuationImpl;

import java.io.IOException;

import kotlin.coroutines.Continuation;

public final class ThrowContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public Object result;
    public int label;
    public final MediaPlayer2 owner;

    public ThrowContinuation(MediaPlayer2 owner, Continuation<? super ThrowContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering. writeMedia receives null arguments here,
        // so whatever it needs on resume can only come from this object's fields.
        label |= Integer.MIN_VALUE;
        return MediaPlayer2.writeMedia(owner, null, null, this);
    }
}
