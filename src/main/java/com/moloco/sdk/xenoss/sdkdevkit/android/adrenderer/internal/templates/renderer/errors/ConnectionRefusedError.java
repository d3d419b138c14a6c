/*
 * ConnectionError for net::ERR_CONNECTION_REFUSED, with INSTANCE as the shared value. equals
 * accepts any ConnectionRefusedError and hashCode is a fixed number, so all instances act as the
 * same map key; toString gives ERR_CONNECTION_REFUSED.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ConnectionRefusedError extends ConnectionError {

    public static final ConnectionRefusedError INSTANCE = new ConnectionRefusedError("net::ERR_CONNECTION_REFUSED");

    public ConnectionRefusedError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConnectionRefusedError;
    }

    @Override
    public final int hashCode() {
        return 2018219755;
    }

    @Override
    public final String toString() {
        return "ERR_CONNECTION_REFUSED";
    }
}
