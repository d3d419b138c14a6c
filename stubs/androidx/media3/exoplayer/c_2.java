/* Stand-in for Media3's player component listener under its minified name: the player it reports to. */
package androidx.media3.exoplayer;

public final class c_2 {
    public final f_2 final_;

    public c_2(f_2 player) {
        this.final_ = player;
    }
}
