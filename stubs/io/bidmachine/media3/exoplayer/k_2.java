/* Stand-in for the ad SDK's copy of Media3's player message (PlayerMessage) under its minified name; called members only. */
package io.bidmachine.media3.exoplayer;

/** A message for a target (throws_): its type (extends_) and payload (finally_); marked processed once delivered. */
public final class k_2 {
    public final Target throws_;
    public final int extends_;
    public final Object finally_;
    public boolean processed;
    public boolean delivered;

    public k_2(Target target, int type, Object payload) {
        this.throws_ = target;
        this.extends_ = type;
        this.finally_ = payload;
    }

    /** Marks the message processed (delivered or not) and wakes whoever waits for it. */
    public synchronized void throws_(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
        notifyAll();
    }

    /** What a message is delivered to. */
    public interface Target {
        void handleMessage(int type, Object payload) throws ExoPlaybackException;
    }
}
