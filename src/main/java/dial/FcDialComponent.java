/*
 * Holds a fixed description of one dial component: its current style, its style count, its x and y
 * position and its width and height. All six fields are final and set once by the constructor. Two
 * instances are equal exactly when all six values match. The hash folds the fields in declaration
 * order with a multiplier of 31, so equal objects always hash alike.
 */
package dial;

public final class FcDialComponent {
    public final int styleCurrent;
    public final int styleCount;
    public final int positionX;
    public final int positionY;
    public final int width;
    public final int height;

    public FcDialComponent(int styleCurrent, int styleCount, int positionX, int positionY, int width, int height) {
        this.styleCurrent = styleCurrent;
        this.styleCount = styleCount;
        this.positionX = positionX;
        this.positionY = positionY;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also returns false for null, so no cast is attempted on it.
        if (!(other instanceof FcDialComponent)) return false;

        FcDialComponent that = (FcDialComponent) other;

        return styleCurrent == that.styleCurrent &&
                styleCount == that.styleCount &&
                positionX == that.positionX &&
                positionY == that.positionY &&
                width == that.width &&
                height == that.height;
    }

    @Override
    public final int hashCode() {
        // For example, styleCurrent=1 with every other field 0 gives 31^5 = 28629151, while all
        // zeros give 0.
        int result = styleCurrent;
        result = 31 * result + styleCount;
        result = 31 * result + positionX;
        result = 31 * result + positionY;
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public final String toString() {
        return "FcDialComponent(" +
                "styleCurrent=" + styleCurrent + ", " +
                "styleCount=" + styleCount + ", " +
                "positionX=" + positionX + ", " +
                "positionY=" + positionY + ", " +
                "width=" + width + ", " +
                "height=" + height +
                ')';
    }
}
