/*
 * Defines a proxy-connection failure error whose shared instance is non-fatal, retryable and not
 * ignorable.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ProxyConnectionFailedError extends RendererError {

    public static final ProxyConnectionFailedError PROXY_CONNECTION_FAILED = 
            new ProxyConnectionFailedError(false, "net::ERR_PROXY_CONNECTION_FAILED", true, false);

    /**
     * All instances compare equal and share one constant hash code.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProxyConnectionFailedError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 120626217;
    }

    /**
     * Returns the fixed text rather than the stored message, so an instance built with another
     * message still reports "net::ERR_PROXY_CONNECTION_FAILED".
     */
    @Override
    public final String getMessage() {
        return "net::ERR_PROXY_CONNECTION_FAILED";
    }

    public final String toString() {
        return "ERR_PROXY_CONNECTION_FAILED";
    }

    public ProxyConnectionFailedError(boolean isFatal, String message, boolean canRetry, boolean isIgnored) {
        super(isFatal, message, canRetry, isIgnored);
    }
}
