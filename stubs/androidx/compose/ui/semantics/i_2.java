/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.semantics;

/** Semantics property keys. */
public final class i_2 {
    /** The content type that autofill reads. */
    public static final Object protected_ = new Object();

    private i_2() {
    }
}
