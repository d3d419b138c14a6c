/*
 * Base for SSL errors that are always non-fatal, retryable and not ignorable; the final getMessage
 * returns the constructor's message.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public abstract class SslBaseError extends RendererError {

    public final String message6;

    @Override
    public final String getMessage() {
        return this.message6;
    }

    public SslBaseError(String str) {
        super(false, str, true, false);
        this.message6 = str;
    }
}
