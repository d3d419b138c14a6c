/*
 * ConnectionError for net::ERR_CONNECTION_ABORTED. The inherited getMessage returns the full net::
 * text passed in, while toString returns only the part after the prefix; equality ignores the
 * message and checks only the class.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ConnectionAbortedError extends ConnectionError {

    public static final ConnectionAbortedError INSTANCE = new ConnectionAbortedError("net::ERR_CONNECTION_ABORTED");

    public ConnectionAbortedError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConnectionAbortedError;
    }

    @Override
    public final int hashCode() {
        return -262105110;
    }

    @Override
    public final String toString() {
        return "ERR_CONNECTION_ABORTED";
    }
}
