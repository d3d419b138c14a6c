/* Stand-in for a bundled Compose runtime internal (machine-made name): the parent frame clock handed on to a block; called members only (none). */
package androidx.compose.runtime;

public interface d0_2 {
}
