/* Stand-in for a bundled Compose UI graphics internal (machine-made name); called members only. */
package androidx.compose.ui.graphics.painter;

/** A painter. */
public abstract class com2_2 {
}
