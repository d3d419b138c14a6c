/* Stand-in for WorkManager's multi-process client (work-multiprocess, not served; its members under machine-made names); called members only. */
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.UUID;

/**
 * The client side of the remote WorkManager service. No remote process runs here, so no session is ever
 * bound: a session timeout (default_) only drops what the client holds. WorkManager creates the client
 * (by its constructor) for RemoteWorkManager.getInstance; the scheduling calls that the app makes (unique
 * periodic work, cancel by unique name) run on the WorkManager of this process.
 */
public class RemoteWorkManagerClient extends RemoteWorkManager {
    /** The bound session to the remote service; null while none. */
    public Object session;

    private final WorkManagerImpl workManager;

    public RemoteWorkManagerClient(Context context, WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    /** The session's idle timeout: the client lets its session go. */
    public static void default_(RemoteWorkManagerClient client) {
        client.session = null;
    }

    /** A remote call's reply for an operation without a result: it carries no value. */
    public static Void throws_(byte[] reply) {
        return null;
    }

    /** An operation's result as the remote API hands it back: done when the operation is, without a value. */
    private static ListenableFuture<Void> done(Operation operation) {
        return Futures.transform(operation.getResult(), state -> null, MoreExecutors.directExecutor());
    }

    @Override
    public ListenableFuture<Void> enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        return done(workManager.enqueueUniquePeriodicWork(uniqueWorkName, policy, request));
    }

    @Override
    public ListenableFuture<Void> cancelUniqueWork(String uniqueWorkName) {
        return done(workManager.cancelUniqueWork(uniqueWorkName));
    }

    // not called by the app: the remote service's other calls are not offered here

    @Override
    public ListenableFuture<Void> enqueue(WorkRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<Void> enqueue(List<WorkRequest> requests) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<Void> enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, List<OneTimeWorkRequest> requests) {
        throw new UnsupportedOperationException();
    }

    @Override
    public RemoteWorkContinuation beginWith(List<OneTimeWorkRequest> requests) {
        throw new UnsupportedOperationException();
    }

    @Override
    public RemoteWorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, List<OneTimeWorkRequest> requests) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<Void> enqueue(WorkContinuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<Void> cancelWorkById(UUID id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<Void> cancelAllWorkByTag(String tag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<Void> cancelAllWork() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<List<WorkInfo>> getWorkInfos(WorkQuery query) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<Void> setProgress(UUID id, Data data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(String id, ForegroundInfo foregroundInfo) {
        throw new UnsupportedOperationException();
    }
}
