/*
 * Immutable width and height pair with value equality over both fields.
 */
package app.ads2;

public final class DisplaySize {
    public final int width;
    public final int height;

    public DisplaySize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplaySize)) {
            return false;
        }

        DisplaySize castOther = (DisplaySize) other;
        if (this.width != castOther.width) {
            return false;
        }
        if (this.height != castOther.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * width + height, consistent with equals; for example, width 2 and height 3
        // give 65.
        int result = this.width;
        result = 31 * result + this.height;
        return result;
    }

    @Override
    public final String toString() {
        // Produces text like DisplaySize(width=2, height=3).
        return ("DisplaySize(width=" + width
                + ", height=" + height
                + ")");
    }
}
