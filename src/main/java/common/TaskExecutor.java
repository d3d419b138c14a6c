/*
 * Adapts either an Android Handler or a fixed-size thread pool to Executor, choosing by the mode
 * fixed at construction. Modes 0 and 2 post to the Handler and throw RejectedExecutionException
 * when it refuses the task. Modes 1 and 3 post and ignore a refusal. Any other mode casts target
 * to ThreadPoolExecutor, which only the int constructor creates, and only for mode 4. getInstance
 * lazily creates one shared mode-4 executor.
 */
package common;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Modes 0 to 3 post to a Handler; any other mode runs on a thread pool.
 */
public final class  TaskExecutor implements Executor {

    public Object target;
    public final int mode;

    public static TaskExecutor instance;

    public TaskExecutor(Handler handler) {
        mode = 2;
        this.target = Objects.requireNonNull(handler);
    }

    public TaskExecutor(int mode){
        this.mode = mode;
        switch(this.mode){
            case 4:{
                // The pool uses twice the processor count for both core and maximum size; for
                // example, 4 processors give 8 threads. With an unbounded queue, the pool never
                // grows past core size and never rejects for lack of capacity.
                final int core = 2 * Runtime.getRuntime().availableProcessors();
                final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
                //noinspection ZeroTimeDateValue
                this.target = new ThreadPoolExecutor(core, core, 0L, TimeUnit.MICROSECONDS, workQueue);
                break;
            }
        }
    }

    public TaskExecutor(int mode, Handler handler){
        this.mode = mode;
        this.target = handler;
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor(4);
        }
        return instance;
    }

    @Override
    public void execute(final Runnable runnable) {
        switch (this.mode){
            case 0:{
                // requireNonNull makes a null task throw before posting. Mode 2 behaves
                // identically.
                if (!((Handler) this.target).post(Objects.requireNonNull(runnable))) {
                    throw new RejectedExecutionException(this.target + " is shutting down");
                }
                break;
            }
            case 1:{
                ((Handler)this.target).post(runnable);
                break;
            }
            case 2:{
                if (!((Handler) this.target).post(Objects.requireNonNull(runnable))) {
                    throw new RejectedExecutionException(this.target + " is shutting down");
                }
                break;
            }
            case 3:{
                ((Handler)this.target).post(runnable);
                break;
            }
            default:{
                ((ThreadPoolExecutor)this.target).execute(runnable);
                break;
            }
        }
    }
}
