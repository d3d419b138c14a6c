/*
 * Static helpers that run tasks on the main thread or on one of five single-thread executors. Each
 * task is wrapped in a pooled a_3 that catches and logs any Throwable. Tasks sent to the same
 * worker run one at a time in submission order, while different workers can run in parallel. The
 * pool a_2 starts with 64 wrappers: obtain takes one, and a_3.run gives it back after the task
 * ends.
 */
package com.my.tracker.obfuscated;

import android.os.Handler;
import android.os.Looper;

import app.audio.HandlerExecutor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class m_2 {
    public static final Handler mainHandler;
    public static final Executor workerFive;
    public static final Executor workerFour;
    public static final Executor workerOne;
    public static final Executor workerThree;
    public static final Executor workerTwo;

    private static final Executor mainExecutor;
    private static final a_2 runnablePool;

    static {
        // Handler bound to the main looper; mainExecutor posts through it.
        mainHandler = new Handler(Looper.getMainLooper());
        workerOne = Executors.newSingleThreadExecutor();
        workerTwo = Executors.newSingleThreadExecutor();
        workerThree = Executors.newSingleThreadExecutor();
        workerFour = Executors.newSingleThreadExecutor();
        workerFive = Executors.newSingleThreadExecutor();
        mainExecutor = new HandlerExecutor(mainHandler);
        runnablePool = new a_2();
    }

    public static void runOnMainThread(Runnable runnable) {
        Runnable wrapped = runnablePool.obtain(runnable);
        // On the main thread the task runs inline before this method returns; from any other
        // thread it is queued on the main handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            wrapped.run();
        } else {
            mainExecutor.execute(wrapped);
        }
    }

    public static void runOnWorkerFive(Runnable runnable) {
        Runnable wrapped = runnablePool.obtain(runnable);
        workerFive.execute(wrapped);
    }

    public static void runOnWorkerFour(Runnable runnable) {
        Runnable wrapped = runnablePool.obtain(runnable);
        workerFour.execute(wrapped);
    }

    public static void runOnWorkerOne(Runnable runnable) {
        Runnable wrapped = runnablePool.obtain(runnable);
        workerOne.execute(wrapped);
    }

    public static void runOnWorkerThree(Runnable runnable) {
        Runnable wrapped = runnablePool.obtain(runnable);
        workerThree.execute(wrapped);
    }

    public static void runOnWorkerTwo(Runnable runnable) {
        Runnable wrapped = runnablePool.obtain(runnable);
        workerTwo.execute(wrapped);
    }

    public static final class a_2 {
        final private ArrayDeque pool = new ArrayDeque();

        public a_2() {
            // Prefills 64 wrappers, each owned by this pool so that run can return it; only owned
            // wrappers are ever re-added, so the pool never holds more than 64.
            for (int i = 0; i < 64; ++i) {
                this.pool.add(new a_3(this));
            }

        }

        public Runnable obtain(Runnable task) {
            a_3 pooled;
            // Only the deque access is locked, because obtain and recycle can be called from
            // several threads at once.
            synchronized (this) {
                pooled = (a_3) this.pool.pollFirst();
            }

            if (pooled == null) {
                // Pool exhausted: this wrapper has no owner and is never recycled
                pooled = new a_3(null);
            }

            pooled.task = task;
            return pooled;
        }

        public void recycle(a_3 pooled) {
            synchronized (this) {
                // Clearing task drops the reference to the finished task so it can be collected,
                // and a stale run of this wrapper then does nothing.
                pooled.task = null;
                this.pool.add(pooled);
            }
        }

        public static final class a_3 implements Runnable {
            /**
             * volatile so that the task set by obtain on the caller's thread is visible to the
             * thread that runs the wrapper.
             */
            volatile Runnable task;
            final a_2 owner;

            public a_3(a_2 owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                try {
                    Runnable task = this.task;
                    if (task != null) {
                        task.run();
                    }
                } catch (Throwable e) {
                    // The Throwable is logged and not rethrown, so a failing task neither ends the
                    // worker or main thread nor stops the wrapper from being recycled.
                    x2.b("RunnableThrowableDecorator: exception has been caught", e);
                } finally {
                    a_2 owner = this.owner;
                    if (owner != null) {
                        owner.recycle(this);
                    }

                }

            }
        }
    }


}
