/* Stand-in for a bundled androidx.fragment internal (the fragment transitions' holder, machine-made name); called members only. */
package androidx.fragment.app;

public final class z0_2 {
    private z0_2() {
    }

    /** The platform's transition implementation. */
    public static final e1_2 throws_ = new e1_2();

    /** The entering fragment's shared element callback (Fragment keeps its getter to this package). */
    public static androidx.core.app.SharedElementCallback enterCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
