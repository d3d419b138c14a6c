/* Stand-in for Play services' countdown of a "when all" task (not in the tree): each finished task counts down; the last completes the whole, one too many fails it. */
package app.media;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CommandType {
    public final Object lock = new Object();
    public long pendingCount;
    public boolean cancelled;
    private final TaskCompletionSource<Void> result = new TaskCompletionSource<>();

    public CommandType(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    public Task<Void> getTask() {
        return result.getTask();
    }

    public void complete() {
        result.setResult(null);
    }

    public void fail(Exception e) {
        result.setException(e);
    }
}
