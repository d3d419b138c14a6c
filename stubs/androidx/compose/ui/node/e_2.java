/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.node;

/** A modifier node that hears when its layout has been placed (i, with its coordinates). */
public interface e_2 {
    void i(Object coordinates);
}
