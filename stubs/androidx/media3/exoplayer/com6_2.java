/* Stand-in for a bundled Media3 internal (machine-made name); AudioEventTask only names it in a constructor. */
package androidx.media3.exoplayer;

public final class com6_2 {
}
