/* Stand-in for a bundled library internal (machine-made package and name); called members only. */
package transitions;

/** A signal that can be cancelled once; WatchFaceIndexCallback.cancel forwards a cancellation to it. */
public final class CacheEntry {
    private boolean cancelled;

    public synchronized void cancel() {
        cancelled = true;
    }
}
