/* Stand-in for a bundled Compose graphics internal (the canvas a scope draws on, machine-made name); called members only (none). */
package androidx.compose.ui.graphics;

public abstract class nul {
}
