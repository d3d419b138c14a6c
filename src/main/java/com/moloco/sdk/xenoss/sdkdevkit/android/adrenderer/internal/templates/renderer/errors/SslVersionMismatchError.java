/*
 * Defines the SSL version-or-cipher mismatch error; its shared instance
 * SSL_VERSION_OR_CIPHER_MISMATCH inherits SslBaseError's flags: non-fatal, retryable, not
 * ignorable.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class SslVersionMismatchError extends SslBaseError {

    public static final SslVersionMismatchError SSL_VERSION_OR_CIPHER_MISMATCH = 
            new SslVersionMismatchError("net::ERR_SSL_VERSION_OR_CIPHER_MISMATCH");

    /**
     * Compares by class only, so two instances with different messages are still equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SslVersionMismatchError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 516103234;
    }

    /**
     * Returns the code without the "net::" prefix that the message carries.
     */
    @Override
    public final String toString() {
        return "ERR_SSL_VERSION_OR_CIPHER_MISMATCH";
    }

    public SslVersionMismatchError(String str) {
        super(str);
    }
}
