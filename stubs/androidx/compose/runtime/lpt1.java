/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** A value that observes being remembered and forgotten in a composition (only its type is tested). */
public class lpt1 {
}
