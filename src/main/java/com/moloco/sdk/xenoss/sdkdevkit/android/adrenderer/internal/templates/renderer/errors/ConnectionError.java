/*
 * Base for connection failures that passes false, the message, true, false to RendererError and
 * keeps the message, so getMessage returns exactly the text given.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public abstract class ConnectionError extends RendererError {

    public final String message4;

    public ConnectionError(String message) {
        super(false, message, true, false);
        this.message4 = message;
    }

    @Override
    public final String getMessage() {
        return this.message4;
    }
}
