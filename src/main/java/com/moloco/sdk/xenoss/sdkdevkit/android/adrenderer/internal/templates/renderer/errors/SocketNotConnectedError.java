/*
 * ConnectionError for net::ERR_SOCKET_NOT_CONNECTED. getMessage returns the full constructor text
 * through ConnectionError, toString returns the unprefixed name, and all instances are equal with
 * one constant hash.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class SocketNotConnectedError extends ConnectionError {

    public static final SocketNotConnectedError INSTANCE = new SocketNotConnectedError("net::ERR_SOCKET_NOT_CONNECTED");

    public SocketNotConnectedError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SocketNotConnectedError;
    }

    @Override
    public final int hashCode() {
        return 1961158189;
    }

    @Override
    public final String toString() {
        return "ERR_SOCKET_NOT_CONNECTED";
    }
}
