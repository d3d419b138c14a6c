/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal;

/**
 * The base of an ad component: its event sink (final_), whether it was destroyed, and the lifecycle hooks its
 * kinds override (each does nothing here).
 */
public abstract class g_2 {
    public final io.bidmachine.rendering.internal.event.com3_2 final_;
    public volatile boolean destroyed;

    protected g_2(io.bidmachine.rendering.internal.event.com3_2 eventSink) {
        final_ = eventSink;
    }

    /** Destroys the component. */
    public void super_() {
        destroyed = true;
    }

    public void bindContent() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void startAt(String value) {
    }

    public void updateProgress(long time, long duration, float percent) {
    }
}
