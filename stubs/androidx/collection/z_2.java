/* Stand-in for a bundled androidx.collection internal (machine-made name); called members only. */
package androidx.collection;

/** The scatter sets' shared empty set. */
public final class z_2 {
    public static final o_2 throws_ = new o_2();

    private z_2() {
    }
}
