/*
 * Pairs a width and a height dimension and compares, hashes and prints them as one value; ORIGINAL
 * marks both sides undefined.
 */
package app.image.cache;

import core.Logger2;

/**
 * A width and height pair.
 */
public final class Size {

    public final Logger2 width;
    public final Logger2 height;

    public static final Size ORIGINAL = new Size(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED);

    public Size(Logger2 width, Logger2 height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Size)) return false;

        Size o = (Size) other;
        if (!width.equals(o.width)) return false;
        if (!height.equals(o.height)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = width.hashCode();
        // The hash is 31 times the width hash plus the height hash, so 3 by 4 pixels hashes to 97
        // and 4 by 3 hashes to 127, which keeps swapped sizes apart.
        result = 31 * result + height.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Size(width=" + width + ", height=" + height + ')';
    }
}
