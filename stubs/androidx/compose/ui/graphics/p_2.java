/* Stand-in for a bundled Compose UI graphics internal (machine-made name); called members only. */
package androidx.compose.ui.graphics;

/** A drawable path of Compose graphics (the tree only passes it on). */
public interface p_2 {
}
