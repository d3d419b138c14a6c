/*
 * NetErrorWithFlag for net::ERR_HTTP2_PING_FAILED, with the flag false on INSTANCE. Equality
 * depends only on the class, never on the message or flag, which keeps it consistent with the
 * constant hashCode; toString drops net::.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class Http2PingFailedError extends NetErrorWithFlag {

    public static final Http2PingFailedError INSTANCE = new Http2PingFailedError("net::ERR_HTTP2_PING_FAILED", false);

    public Http2PingFailedError(String message, boolean retryable) {
        super(message, retryable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Http2PingFailedError;
    }

    @Override
    public final int hashCode() {
        return 505018197;
    }

    @Override
    public final String toString() {
        return "ERR_HTTP2_PING_FAILED";
    }
}
