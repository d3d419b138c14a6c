/*
 * Delivers one load event to a listener when run: kind 0 reports a start, 1 a completion and any
 * other value a cancellation. Each carries the entry's slot and request together with the captured
 * load and track info.
 */
package app.media;

public final class DispatchRunnable implements Runnable {
    public final CacheEntry entry;
    public final int kind;
    public final Object task;
    public final LoadInfo resource;
    public final TrackInfo info;

    /**
     * task is kept as Object but only a DeleteFileTask can be passed in, so the casts in run
     * always hold.
     */
    public DispatchRunnable(CacheEntry entry, DeleteFileTask task, LoadInfo type, TrackInfo info, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.task = task;
        this.resource = type;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // slot and request are read from the entry when run executes, not when the
                // runnable is built.
                CacheEntry entry = this.entry;
                int slot = entry.slot;
                PeriodId request = entry.request;
                ((DeleteFileTask) task).onLoadStarted(slot, request, resource, info);
                return;
            }
            case 1: {
                CacheEntry entry = this.entry;
                int slot = entry.slot;
                PeriodId request = entry.request;
                ((DeleteFileTask) task).onLoadCompleted(slot, request, resource, info);
                return;
            }
            default: {
                CacheEntry entry = this.entry;
                int slot = entry.slot;
                PeriodId request = entry.request;
                ((DeleteFileTask) task).onLoadCanceled(slot, request, resource, info);
                return;
            }
        }
    }
}
