/*
 * Defines the general SSL protocol error with one shared instance; SslBaseError makes it
 * non-fatal, retryable and not ignorable.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class SslProtocolError extends SslBaseError {

    public static final SslProtocolError SSL_PROTOCOL_ERROR = 
            new SslProtocolError("net::ERR_SSL_PROTOCOL_ERROR");

    /**
     * Every SslProtocolError equals every other, whatever its message, so hashCode is a single
     * constant.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SslProtocolError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -715617482;
    }

    public final String toString() {
        return "ERR_SSL_PROTOCOL_ERROR";
    }

    public SslProtocolError(String str) {
        super(str);
    }
}
