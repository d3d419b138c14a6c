/*
 * Defines a connection-timeout renderer error with one shared instance, CONNECTION_TIMED_OUT,
 * built with the message "net::ERR_CONNECTION_TIMED_OUT".
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ConnectionTimedOutError extends NetError {

    public static final ConnectionTimedOutError CONNECTION_TIMED_OUT = new ConnectionTimedOutError("net::ERR_CONNECTION_TIMED_OUT");

    /**
     * Equality ignores the message: any two ConnectionTimedOutError objects compare equal, so
     * hashCode returns a fixed constant to stay consistent.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionTimedOutError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -56384004;
    }

    public final String toString() {
        return "ERR_CONNECTION_TIMED_OUT";
    }

    public ConnectionTimedOutError(String str) {
        super(str);
    }
}
