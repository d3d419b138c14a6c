/* Stand-in for Media3's decoder counters under their minified names: dropped and rendered frames. */
package androidx.media3.exoplayer;

public final class com5_2 {
    public int import_;
    public int throw_;
}
