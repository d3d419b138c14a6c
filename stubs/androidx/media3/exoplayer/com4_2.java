/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package androidx.media3.exoplayer;

/** A renderer. */
public abstract class com4_2 {
}
