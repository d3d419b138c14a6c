/* Stand-in for a bundled androidx.fragment internal (the fragment transition implementation, machine-made name); called members only. */
package androidx.fragment.app;

public class e1_2 {
}
