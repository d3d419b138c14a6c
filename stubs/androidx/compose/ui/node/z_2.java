/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.node;

/** A layout node: ordered by its depth, then by its place order. */
public class z_2 {
    public final Holder E = new Holder();
    public int placeOrder;

    public int synchronized_() {
        return placeOrder;
    }

    public static class Holder {
        public final Depth interface_ = new Depth();
    }

    public static class Depth {
        public int D;
    }
}
