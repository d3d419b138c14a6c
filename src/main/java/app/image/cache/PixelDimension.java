/*
 * Wraps one pixel count for use as a Size width or height; its equality, hash and printed form all
 * come from that count alone.
 */
package app.image.cache;

import app.callbacks2.MultiHandler;

import core.Logger2;

/**
 * A dimension that is defined in pixels.
 */
public final class PixelDimension extends Logger2 {

    /**
     * The dimension in pixels. Must be > 0.
     */
    public final int pixels;

    public PixelDimension(int pixels) {
        this.pixels = pixels;
        // A count of zero or below, such as 0, is passed to failIllegalArgument after the field
        // has already been set.
        if(pixels <= 0){ MultiHandler.failIllegalArgument("px must be > 0."); }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PixelDimension)) return false;

        int otherPx = ((PixelDimension) other).pixels;
        if (!(this.pixels == otherPx)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return pixels;
    }

    @Override
    public final String toString() {
        return String.valueOf(pixels);
    }

}
