/*
 * Defines the too-many-redirects error, whose shared instance is both fatal and retryable but not
 * ignorable.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class TooManyRedirectsError extends RendererError {

    public static final TooManyRedirectsError TOO_MANY_REDIRECTS = 
            new TooManyRedirectsError(true, "net::ERR_TOO_MANY_REDIRECTS", true, false);

    /**
     * Class-only equality, paired with a constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TooManyRedirectsError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1800342769;
    }

    /**
     * Ignores the stored message and always returns the fixed string, so toString and getMessage
     * differ only by the "net::" prefix.
     */
    @Override
    public final String getMessage() {
        return "net::ERR_TOO_MANY_REDIRECTS";
    }

    public final String toString() {
        return "ERR_TOO_MANY_REDIRECTS";
    }

    public TooManyRedirectsError(boolean isFatal, String message, boolean canRetry, boolean isIgnored) {
        super(isFatal, message, canRetry, isIgnored);
    }
}
