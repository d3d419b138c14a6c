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
}
