/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.platform;

/** The view configuration. */
public interface e4_2 {
}
