/*
 * ConnectionError for net::ERR_CONNECTION_RESET. getMessage comes from ConnectionError and returns
 * the constructor message, whereas toString always returns ERR_CONNECTION_RESET, even for an
 * instance built with other text.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ConnectionResetError extends ConnectionError {

    public static final ConnectionResetError INSTANCE = new ConnectionResetError("net::ERR_CONNECTION_RESET");

    public ConnectionResetError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConnectionResetError;
    }

    @Override
    public final int hashCode() {
        return 976412714;
    }

    @Override
    public final String toString() {
        return "ERR_CONNECTION_RESET";
    }
}
