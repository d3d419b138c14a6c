/*
 * Shares a main-looper Handler and one small pool. The pool's single core thread may exit after 30
 * idle seconds, and its 5-slot queue fills before a second thread starts. Once both threads are
 * busy and the queue is full, further tasks are silently discarded.
 */
package concurrent.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.WorkerThreadFactory;

public abstract class BackgroundExecutor {

    public static final Handler mainHandler;
    public static final ThreadPoolExecutor executor;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        WorkerThreadFactory factory = new WorkerThreadFactory(1);
        RejectedExecutionHandler rejected = new DiscardingRejectionHandler();
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(5);
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 2, 30, TimeUnit.SECONDS, queue, factory, rejected);
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

}
