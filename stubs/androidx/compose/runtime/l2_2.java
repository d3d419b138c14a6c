/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** A snapshot state holder; its value is read to see whether it changed. */
public interface l2_2 extends state.StateObject {
}
