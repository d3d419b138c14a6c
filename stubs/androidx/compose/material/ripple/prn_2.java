/* Stand-in for a bundled Compose material internal (machine-made name); called members only. */
package androidx.compose.material.ripple;

/** A view that draws one ripple; throws_ is its posted reset, which drops the ripple it drew. */
public class prn_2 {
    /** The ripple drawn now, null when none. */
    public Object ripple;

    public static void throws_(prn_2 view) {
        view.ripple = null;
    }
}
