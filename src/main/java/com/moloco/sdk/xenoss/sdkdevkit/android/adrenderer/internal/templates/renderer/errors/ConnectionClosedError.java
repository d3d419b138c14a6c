/*
 * Represents net::ERR_CONNECTION_CLOSED as a ConnectionError, so it reaches RendererError with
 * false, true, false as its flags. An instance built with a different message still equals
 * INSTANCE, because equals checks only the class.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ConnectionClosedError extends ConnectionError {

    public static final ConnectionClosedError INSTANCE = new ConnectionClosedError("net::ERR_CONNECTION_CLOSED");

    public ConnectionClosedError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConnectionClosedError;
    }

    @Override
    public final int hashCode() {
        return -219055663;
    }

    @Override
    public final String toString() {
        return "ERR_CONNECTION_CLOSED";
    }
}
