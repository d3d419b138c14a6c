/* Stand-in for a minified Media3 message payload: a flag and the renderer index it is for. */
package androidx.media3.exoplayer;

public final class a_2 {
    public final boolean value;
    public final int index;

    public a_2(boolean value, int index) {
        this.value = value;
        this.index = index;
    }
}
