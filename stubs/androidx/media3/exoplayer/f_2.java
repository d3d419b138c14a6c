/* Stand-in for Media3's player (ExoPlayerImpl) under its minified name, as its listener callbacks reach it: the current media metadata, the video output, the skip-silence flag (m) and the playback-thread queue (continue_). */
package androidx.media3.exoplayer;

public final class f_2 implements app.player.PlayerFacade {
    public static int v;

    /** The builder it was built from (lpt4). */
    public final Object builder;

    public f_2(Object builder) {
        this.builder = builder;
    }

    public AudioPlayerHost.MediaMetadata this_;
    public Object videoOutput;
    public boolean m;
    public final MessageQueue continue_ = new MessageQueue();
    /** The player's analytics collector. */
    public final analytics.EventCollector transient_ = new analytics.EventCollector();

    public void goto_(Object output) {
        this.videoOutput = output;
    }

    /** Whether the player plays once it is ready. */
    public boolean playWhenReady;

    public boolean transient_() {
        return playWhenReady;
    }

    /** Play-when-ready as the audio focus allows it: command -1 stops, 0 waits, 1 plays as asked. */
    public void f(boolean playWhenReady, int command, int reason) {
        this.playWhenReady = playWhenReady && command != -1;
    }

    /** The timeline the player plays (set when its playlist changes). */
    public Object timeline;

    public Object strictfp_() {
        return timeline;
    }

    /** The commands the player takes now (goto_), and the player as its listeners are told of it (throw_). */
    public AudioPlayerHost.Commands goto_ = new AudioPlayerHost.Commands();
    public final app.player.PlayerFacade throw_ = this;
}
