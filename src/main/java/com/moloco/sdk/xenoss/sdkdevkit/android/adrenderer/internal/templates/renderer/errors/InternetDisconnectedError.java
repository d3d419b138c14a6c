/*
 * NamedNetError for net::ERR_INTERNET_DISCONNECTED, with INSTANCE as the shared value. equals
 * compares by class alone, so an instance made with any other message is still equal, and toString
 * returns the name without net::.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class InternetDisconnectedError extends NamedNetError {

    public static final InternetDisconnectedError INSTANCE = new InternetDisconnectedError("net::ERR_INTERNET_DISCONNECTED");

    public InternetDisconnectedError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InternetDisconnectedError;
    }

    @Override
    public final int hashCode() {
        return 909214677;
    }

    @Override
    public final String toString() {
        return "ERR_INTERNET_DISCONNECTED";
    }
}
