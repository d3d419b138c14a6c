/* Stand-in for a bundled Compose UI graphics internal (machine-made name); called members only. */
package androidx.compose.ui.graphics;

/** A colour, packed (an sRGB colour keeps its ARGB int in the high 32 bits). */
public final class aux_2 {
    public final long throws_;

    public aux_2(long packed) {
        this.throws_ = packed;
    }
}
