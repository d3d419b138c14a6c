/*
 * Defines a name-resolution error with one shared instance; NamedNetError makes it fatal, not
 * retryable and not ignorable.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class NameNotResolvedError extends NamedNetError {

    public static final NameNotResolvedError NAME_NOT_RESOLVED = new NameNotResolvedError("net::ERR_NAME_NOT_RESOLVED");

    /**
     * Any two NameNotResolvedError objects are equal whatever their message, which keeps the
     * constant hashCode consistent.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameNotResolvedError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1297026924;
    }

    public final String toString() {
        return "ERR_NAME_NOT_RESOLVED";
    }

    public NameNotResolvedError(String str) {
        super(str);
    }
}
