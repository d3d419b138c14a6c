/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** A composition context. */
public abstract class prn_2 {
}
