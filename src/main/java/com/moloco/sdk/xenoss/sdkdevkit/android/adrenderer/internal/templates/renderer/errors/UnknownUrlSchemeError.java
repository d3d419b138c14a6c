/*
 * Error for net::ERR_UNKNOWN_URL_SCHEME whose getMessage returns that fixed text whatever message
 * was passed in, while toString returns it without the net:: prefix.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class UnknownUrlSchemeError extends RendererError {

    public static final UnknownUrlSchemeError INSTANCE = new UnknownUrlSchemeError(false, "net::ERR_UNKNOWN_URL_SCHEME", true, false);

    /**
     * The first and third arguments change places before reaching RendererError, so INSTANCE
     * passes true, the message, false, false.
     */
    public UnknownUrlSchemeError(boolean retryable, String message, boolean fatal, boolean handled) {
        super(fatal, message, retryable, handled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UnknownUrlSchemeError;
    }

    @Override
    public final String getMessage() {
        return "net::ERR_UNKNOWN_URL_SCHEME";
    }

    @Override
    public final int hashCode() {
        return 284504500;
    }

    @Override
    public final String toString() {
        return "ERR_UNKNOWN_URL_SCHEME";
    }
}
