/* Stand-in for a bundled Media3 internal (the media source event dispatcher, named CacheEntry in the tree); called members only. */
package app.media;

/** The window (slot) and period (request) whose media source events a listener is told of. */
public final class CacheEntry {
    public final int slot;
    public final PeriodId request;

    public CacheEntry(int slot, PeriodId request) {
        this.slot = slot;
        this.request = request;
    }
}
