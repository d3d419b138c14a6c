/*
 * Error for net::ERR_CERT_AUTHORITY_INVALID whose getMessage ignores the stored message and always
 * returns that fixed text, while toString gives the text without the net:: prefix.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class CertAuthorityInvalidError extends RendererError {

    public static final CertAuthorityInvalidError INSTANCE = new CertAuthorityInvalidError(false, "net::ERR_CERT_AUTHORITY_INVALID", true, false);

    /**
     * The first and third arguments change places on the way to RendererError, so INSTANCE reaches
     * it as true, the message, false, false.
     */
    public CertAuthorityInvalidError(boolean retryable, String message, boolean fatal, boolean handled) {
        super(fatal, message, retryable, handled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CertAuthorityInvalidError;
    }

    @Override
    public final String getMessage() {
        return "net::ERR_CERT_AUTHORITY_INVALID";
    }

    @Override
    public final int hashCode() {
        return -932810174;
    }

    @Override
    public final String toString() {
        return "ERR_CERT_AUTHORITY_INVALID";
    }
}
