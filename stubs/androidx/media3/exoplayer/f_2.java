/* Stand-in for Media3's player (ExoPlayerImpl) under its minified name, as its listener callbacks reach it: the current media metadata, the video output, the skip-silence flag (m) and the playback-thread queue (continue_). */
package androidx.media3.exoplayer;

public final class f_2 {
    public static int v;

    public AudioPlayerHost.MediaMetadata this_;
    public Object videoOutput;
    public boolean m;
    public final MessageQueue continue_ = new MessageQueue();
    /** The player's analytics collector. */
    public final analytics.EventCollector transient_ = new analytics.EventCollector();

    public void goto_(Object output) {
        this.videoOutput = output;
    }
}
