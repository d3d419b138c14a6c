/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.graphics.layer;

/** A graphics layer. */
public class com3_2 {
}
