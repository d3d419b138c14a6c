/*
 * Error value for net::ERR_BLOCKED_BY_ORTB, with INSTANCE passing false as the NetErrorWithFlag
 * flag. Equality checks the class alone, so instances with different messages or flags still
 * compare equal, which matches the fixed hash.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class BlockedByOrtbError extends NetErrorWithFlag {

    public static final BlockedByOrtbError INSTANCE = new BlockedByOrtbError("net::ERR_BLOCKED_BY_ORTB", false);

    public BlockedByOrtbError(String message, boolean retryable) {
        super(message, retryable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BlockedByOrtbError;
    }

    @Override
    public final int hashCode() {
        return 2086682310;
    }

    @Override
    public final String toString() {
        return "ERR_BLOCKED_BY_ORTB";
    }
}
