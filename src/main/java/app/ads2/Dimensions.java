/*
 * An immutable width and height pair with value equality, plus a static dp-to-pixel helper that
 * uses the system display density.
 */
package app.ads2;

import android.content.res.Resources;

public final class Dimensions {

    public final int width;
    public final int height;

    public Dimensions(int num, int num2) {
        this.width = num;
        this.height = num2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        if (this.width != dimensions.width) {
            return false;
        }
        return this.height == dimensions.height;
    }

    public int hashCode() {
        // Uses the same two fields as equals, so equal instances hash alike. For example, (3, 4)
        // gives 3×31+4 = 97, and overflow wraps silently.
        return this.width * 31 + this.height;
    }

    public String toString() {
        return "Dimensions(width=" + this.width + ", height=" + this.height + ')';
    }

    /** Converts dp to whole pixels at the screen's density. */
    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, 50 dp at density 2.75 is 137.5, which becomes
        // 138. The density comes from the system resources, not from a particular context.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
