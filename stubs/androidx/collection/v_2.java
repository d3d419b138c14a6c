/* Stand-in for a bundled androidx.collection internal (machine-made name); called members only. */
package androidx.collection;

public final class v_2 {
    /** The shared empty array. */
    public static final Object[] throws_ = new Object[0];

    private v_2() {
    }
}
