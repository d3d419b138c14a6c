/*
 * NetErrorWithFlag for net::ERR_FAILED whose INSTANCE passes true as the flag. Any two FailedError
 * objects are equal and share one fixed hash, and toString returns ERR_FAILED without the prefix.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class FailedError extends NetErrorWithFlag {

    public static final FailedError INSTANCE = new FailedError("net::ERR_FAILED", true);

    public FailedError(String message, boolean retryable) {
        super(message, retryable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FailedError;
    }

    @Override
    public final int hashCode() {
        return 1678282877;
    }

    @Override
    public final String toString() {
        return "ERR_FAILED";
    }
}
