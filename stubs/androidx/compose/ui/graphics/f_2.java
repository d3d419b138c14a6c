/* Stand-in for a bundled Compose UI graphics internal (machine-made name); called members only. */
package androidx.compose.ui.graphics;

/** Colour helpers of packed colours (an sRGB colour keeps its ARGB int in the high 32 bits). */
public final class f_2 {
    private f_2() {
    }

    /** The ARGB int of a packed sRGB colour. */
    public static int synchronized_(long color) {
        return (int) (color >>> 32);
    }

    /** The relative luminance of a packed sRGB colour. */
    public static float strictfp_(long color) {
        int argb = synchronized_(color);
        double r = ((argb >> 16) & 0xFF) / 255.0;
        double g = ((argb >> 8) & 0xFF) / 255.0;
        double b = (argb & 0xFF) / 255.0;
        return (float) (0.2126 * r + 0.7152 * g + 0.0722 * b);
    }

    /** The rectangle shape. */
    public static final Object throws_ = new Object();
}
