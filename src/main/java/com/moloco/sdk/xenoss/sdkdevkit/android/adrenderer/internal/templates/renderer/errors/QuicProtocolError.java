/*
 * Defines a QUIC protocol error; its shared instance passes false as the flag, so it is fatal, not
 * retryable, and isIgnorable returns false.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class QuicProtocolError extends NetErrorWithFlag {

    public static final QuicProtocolError QUIC_PROTOCOL_ERROR = new QuicProtocolError("net::ERR_QUIC_PROTOCOL_ERROR", false);

    /**
     * Any two QuicProtocolError objects are equal, matching the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuicProtocolError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1472226974;
    }

    public final String toString() {
        return "ERR_QUIC_PROTOCOL_ERROR";
    }

    public QuicProtocolError(String str, boolean z) {
        super(str, z);
    }
}
