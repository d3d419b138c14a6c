package app.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The executors of one database (named "app", "notification", ...): secondary runs its queries and
 * transactions; its threads are named after the database.
 */
public final class DispatchHolder {
    public final String name;
    public final ExecutorService secondary;
    /** Runs what follows a database task on the main (UI) thread: lists, snackbars. */
    public final common.TaskExecutor mainThread = new common.TaskExecutor(new android.os.Handler(android.os.Looper.getMainLooper()));

    public DispatchHolder(String name) {
        this.name = name;
        final AtomicInteger count = new AtomicInteger();
        this.secondary = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, name + "-db-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Whether the caller runs on the main (UI) thread. */
    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }
}
