/* Stand-in for the ad SDK's copy of Media3's playlist entry snapshot (MediaSourceHolderSnapshot) under its minified name; called members only. */
package io.bidmachine.media3.exoplayer;

/** A playlist entry as the player's own list keeps it: uid and media source. */
public final class lpt3 {
    public final Object uid;
    public final Object source;

    public lpt3(Object uid, Object source) {
        this.uid = uid;
        this.source = source;
    }
}
