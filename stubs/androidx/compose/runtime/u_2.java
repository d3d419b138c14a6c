/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** An entry ordered by its key. */
public class u_2 {
    public int default_;
}
