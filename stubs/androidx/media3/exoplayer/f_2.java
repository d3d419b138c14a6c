/* Stand-in for Media3's player (ExoPlayerImpl) under its minified name, as its listener callbacks reach it: the current media metadata and the video output. */
package androidx.media3.exoplayer;

public final class f_2 {
    public static int v;

    public AudioPlayerHost.MediaMetadata this_;
    public Object videoOutput;

    public void goto_(Object output) {
        this.videoOutput = output;
    }
}
