/*
 * Saves the suspended state of MediaPlayer2.fetchMedia between resumptions and re-enters that
 * method when resumed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ExtendsContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public Object result;
    public int label;
    public final MediaPlayer2 owner;

    public ExtendsContinuation(MediaPlayer2 owner, Continuation<? super ExtendsContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering. fetchMedia receives null arguments here,
        // so whatever it needs on resume can only come from this object's fields.
        label |= Integer.MIN_VALUE;
        return MediaPlayer2.fetchMedia(owner, null, null, this);
    }
}
