/*
 * Error value for net::ERR_HTTP2_PROTOCOL_ERROR, built through NetErrorWithFlag with the flag
 * false on INSTANCE. Because equals tests only the class, every instance matches INSTANCE and
 * returns the same fixed hashCode.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class Http2ProtocolError extends NetErrorWithFlag {

    public static final Http2ProtocolError INSTANCE = new Http2ProtocolError("net::ERR_HTTP2_PROTOCOL_ERROR", false);

    public Http2ProtocolError(String message, boolean retryable) {
        super(message, retryable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Http2ProtocolError;
    }

    @Override
    public final int hashCode() {
        return 1437709814;
    }

    @Override
    public final String toString() {
        return "ERR_HTTP2_PROTOCOL_ERROR";
    }
}
