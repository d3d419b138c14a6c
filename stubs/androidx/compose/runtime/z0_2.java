/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** A recompose scope: finally_ is the block that recomposes it; extends_() releases it. */
public class z0_2 {
    public Object finally_;
    public boolean released;

    /** Releases the scope: its block is dropped and it is marked released. */
    public void extends_() {
        finally_ = null;
        released = true;
    }
}
