/* Stand-in for a bundled androidx.fragment internal (a fragment's state operation, machine-made name); called members only. */
package androidx.fragment.app;

/** An operation on one fragment (extends_). */
public final class l1_2 {
    public final Fragment extends_;

    public l1_2(Fragment fragment) {
        this.extends_ = fragment;
    }
}
