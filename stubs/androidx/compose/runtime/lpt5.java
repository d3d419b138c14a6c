/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** What a composition keeps of a context it was made in: the context (final_). */
public final class lpt5 {
    public final Object final_;

    public lpt5(Object context) {
        this.final_ = context;
    }
}
