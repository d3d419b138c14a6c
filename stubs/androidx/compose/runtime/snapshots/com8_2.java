/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime.snapshots;

/** A snapshot (only passed along by the apply observers). */
public class com8_2 {
}
