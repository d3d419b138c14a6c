/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.node;

/** The head node of a modifier chain. */
public final class t2 extends androidx.compose.ui.nul {
}
