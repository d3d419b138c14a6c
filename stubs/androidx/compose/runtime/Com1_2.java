/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/** An anchor to a group of the slot table: the source information lists it; no member is called. */
public final class Com1_2 {
}
