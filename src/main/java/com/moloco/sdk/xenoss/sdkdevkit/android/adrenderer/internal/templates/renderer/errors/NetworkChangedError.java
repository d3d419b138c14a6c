/*
 * NetErrorWithFlag for net::ERR_NETWORK_CHANGED, with the flag false on INSTANCE. Equality and the
 * fixed hash ignore both the message and the flag, so any two instances are interchangeable, and
 * toString gives ERR_NETWORK_CHANGED.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class NetworkChangedError extends NetErrorWithFlag {

    public static final NetworkChangedError INSTANCE = new NetworkChangedError("net::ERR_NETWORK_CHANGED", false);

    public NetworkChangedError(String message, boolean retryable) {
        super(message, retryable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NetworkChangedError;
    }

    @Override
    public final int hashCode() {
        return -1485714141;
    }

    @Override
    public final String toString() {
        return "ERR_NETWORK_CHANGED";
    }
}
