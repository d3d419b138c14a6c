/* Stand-in for the ad SDK's copy of Media3's player event relay: the player it acts on. */
package playback;

public final class PlaybackEventDispatcher {
    public final io.bidmachine.media3.exoplayer.lpt1 player;

    public PlaybackEventDispatcher(io.bidmachine.media3.exoplayer.lpt1 player) {
        this.player = player;
    }
}
