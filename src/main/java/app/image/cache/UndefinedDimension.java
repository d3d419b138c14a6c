package app.image.cache;

import core.Logger2;

/**
 * A dimension that is unset.
 */
public final class UndefinedDimension extends Logger2 {

    /**
     * Shared instance that Size.ORIGINAL uses for both width and height.
     */
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();
    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
