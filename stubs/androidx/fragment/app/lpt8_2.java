/* Stand-in for a bundled androidx.fragment internal (a transition's info, machine-made name); called members only. */
package androidx.fragment.app;

/** Whether the transition runs for a pop (interface_), which picks the fragment whose callback it uses. */
public final class lpt8_2 {
    public final boolean interface_;

    public lpt8_2(boolean isPop) {
        this.interface_ = isPop;
    }
}
