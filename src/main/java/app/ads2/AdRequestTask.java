/*
 * Base for a request task that carries a placement, a binding, an optional cache file and timing
 * fields, with its TaskStatus held in an atomic reference. Subclasses must implement onError; the
 * other hooks have default bodies they may override. Tasks start QUEUED with UI priority.
 */
package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import hu.selronia.tibowa.db.DbResult;

public abstract class AdRequestTask {
    public final HttpMethod owner;
    public final String placement;
    public final AdBindingHolder adType;
    public final File cacheFile;
    public long requestStartTime;
    public long requestTimeout;
    public DispatchMode priority;
    /**
     * Starts at QUEUED and is changed only atomically, so concurrent readers and cancel see one
     * consistent status.
     */
    public final AtomicReference state;
    public long lastUpdate;

    public AdRequestTask(HttpMethod owner, String placement, AdBindingHolder binding, File storeOffline) {
        this.owner = owner;
        this.placement = placement;
        this.adType = binding;
        this.cacheFile = storeOffline;
        this.state = new AtomicReference(TaskStatus.QUEUED);
        this.priority = DispatchMode.UI;
    }

    public abstract void onError(CBError error, ServerResponse response);

    public void onProgress(String url, long bytes) {
        // Only rejects a null url with NullPointerException; otherwise the default ignores
        // progress.
        url.getClass();
    }

    public void onSuccess(Object result, ServerResponse response) {
    }

    public DbResult newEmptyResult() {
        return new DbResult((Object)null, (Object)null, (Object)null, 21);
    }

    public DispatchHolder parseResponse(ServerResponse response) {
        return new DispatchHolder(null, null, false, 5);
    }

    public final boolean cancel() {
        TaskStatus expected = TaskStatus.QUEUED;

        while(true) {
            // Moves QUEUED to CANCELED. It returns true only for the call that made the change,
            // and false once the task is in any other state.
            if (this.state.compareAndSet(expected, TaskStatus.CANCELED)) {
                return true;
            }

            if (this.state.get() != expected) {
                return false;
            }
        }
    }
}
