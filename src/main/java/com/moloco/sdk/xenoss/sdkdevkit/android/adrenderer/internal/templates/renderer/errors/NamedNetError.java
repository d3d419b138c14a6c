/*
 * Base for network errors that are always fatal, never retryable and never ignorable; getMessage
 * is final and returns the constructor's message.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public abstract class NamedNetError extends RendererError {

    public final String message5;

    @Override
    public final String getMessage() {
        return this.message5;
    }

    public NamedNetError(String str) {
        super(true, str, false, false);
        this.message5 = str;
    }
}
