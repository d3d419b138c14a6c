/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** The composer's helpers: the empty slot marker and the runtime's internal error. */
public final class lpt9_2 {
    public static final Object super_ = new Object();

    private lpt9_2() {
    }

    /** Throws IllegalStateException with the message. */
    public static Void finally_(String message) {
        throw new IllegalStateException("Compose Runtime internal error. " + message);
    }
}
