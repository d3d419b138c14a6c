/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** A remembered value that is released when the composition forgets it (only its type is tested). */
public class i1 {
}
