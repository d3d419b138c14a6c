/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.node;

import androidx.compose.ui.nul;

/** A modifier node that delegates to others: the first of them (p), chained by f. */
public abstract class a_2 extends nul {
    public nul p;
}
