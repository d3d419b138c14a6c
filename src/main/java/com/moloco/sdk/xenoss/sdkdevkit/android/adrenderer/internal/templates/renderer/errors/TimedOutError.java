/*
 * NetError for net::ERR_TIMED_OUT, so it reaches RendererError with false, true, false as its
 * flags. Every instance equals every other and shares one fixed hash, and toString drops the net::
 * prefix.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class TimedOutError extends NetError {

    public static final TimedOutError INSTANCE = new TimedOutError("net::ERR_TIMED_OUT");

    public TimedOutError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TimedOutError;
    }

    @Override
    public final int hashCode() {
        return 389383759;
    }

    @Override
    public final String toString() {
        return "ERR_TIMED_OUT";
    }
}
