/*
 * Describes a shape code with a width and a height that never change, plus a mutable corner count
 * that starts at 0. All four values take part in equality and in the hash.
 */
package dial;

public final class FcShape {
    public final int shape;
    public final int width;
    public final int height;
    /**
     * Changing corners changes both equals and hashCode, so an instance already stored in a
     * hash-based collection is no longer found under its old hash.
     */
    public int corners;

    public FcShape(int shape, int width, int height) {
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.corners = 0;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FcShape)) return false;

        FcShape that = (FcShape) other;
        return this.shape == that.shape &&
                this.width == that.width &&
                this.height == that.height &&
                this.corners == that.corners;
    }

    @Override
    public final int hashCode() {
        int result = shape;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + corners;
        return result;
    }

    @Override
    public final String toString() {
        return "FcShape(" +
                "shape=" + shape + ", " +
                "width=" + width + ", " +
                "height=" + height + ", " +
                "corners=" + corners +
                ')';
    }
}
