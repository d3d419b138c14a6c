/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui;

/**
 * A node of a modifier chain: attached (n), its parent (f) and child (e) in the chain; the reuse hooks s, u, m
 * and l do nothing unless a node overrides them.
 */
public abstract class nul {
    public boolean n;
    public nul e;
    public nul f;

    /** Before reuse: the node is reset. */
    public void s() {
    }

    /** Before reuse: the node is detached. */
    public void u() {
    }

    /** After reuse: the node is attached again. */
    public void m() {
    }

    /** After reuse: the node's tail sees the reuse. */
    public void l() {
    }

    /** The kinds of this node (c) and of it and the nodes after it (d), a bit each. */
    public int c;
    public int d;
}
