/*
 * Error value for net::ERR_CLEARTEXT_NOT_PERMITTED, a NetErrorWithFlag whose INSTANCE is built
 * with the flag set to false. Any CleartextNotPermittedError equals any other, so the constant
 * hashCode stays consistent with equals; toString omits the net:: prefix.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class CleartextNotPermittedError extends NetErrorWithFlag {

    public static final CleartextNotPermittedError INSTANCE = new CleartextNotPermittedError("net::ERR_CLEARTEXT_NOT_PERMITTED", false);

    public CleartextNotPermittedError(String message, boolean retryable) {
        super(message, retryable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CleartextNotPermittedError;
    }

    @Override
    public final int hashCode() {
        return -1499225977;
    }

    @Override
    public final String toString() {
        return "ERR_CLEARTEXT_NOT_PERMITTED";
    }
}
