/*
 * Base error that passes false, the message, true, false to RendererError and returns the given
 * message from getMessage; TimedOutError extends it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public abstract class NetError extends RendererError {

    public final String message2;

    public NetError(String message) {
        super(false, message, true, false);
        this.message2 = message;
    }

    @Override
    public final String getMessage() {
        return this.message2;
    }
}
