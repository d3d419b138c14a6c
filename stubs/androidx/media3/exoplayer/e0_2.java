/* Stand-in for Media3's player message (PlayerMessage) under its minified names: its target (throws_), type (finally_), payload (super_) and whether it was processed (default_). */
package androidx.media3.exoplayer;

public final class e0_2 {
    public interface Target {
        void handleMessage(int messageType, Object payload) throws ExoPlaybackException;
    }

    public final Target throws_;
    public final int finally_;
    public final Object super_;
    private boolean processed;

    public e0_2(Target target, int type, Object payload) {
        this.throws_ = target;
        this.finally_ = type;
        this.super_ = payload;
    }

    public synchronized void default_(boolean handled) {
        processed = true;
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }
}
