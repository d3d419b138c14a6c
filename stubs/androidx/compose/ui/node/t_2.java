/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.node;

/** A layout node's state. */
public enum t_2 {
    Idle
}
