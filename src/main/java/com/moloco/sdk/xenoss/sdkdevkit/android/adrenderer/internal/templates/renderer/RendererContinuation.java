/*
 * Holds the saved state of a suspended RenderController.render call. When the coroutine resumes,
 * invokeSuspend stores the result and calls render again with this object, so render can continue
 * from the recorded point.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import app.coroutine.SuspendContinuation;

import kotlin.coroutines.Continuation;

public final class RendererContinuation extends SuspendContinuation {

    public Object firstSpill;
    public Object secondSpill;
    public Object result;
    public int stateBits;
    public final RenderController renderer;

    public RendererContinuation(RenderController renderController, Continuation<? super RendererContinuation> continuation) {
        super((Continuation) continuation);
        this.renderer = renderController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit of stateBits and leaves the lower bits
        // unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        RenderController renderController = this.renderer;
        return renderController.render(null, this);
    }
}
