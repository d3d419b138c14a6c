package app.task;

/**
 * A task whose work (onRun) runs guarded: what it throws goes to its onFailure instead of the
 * thread.
 */
public interface GuardedRunnable extends Runnable {
    void onRun();

    void onFailure(Throwable throwable);
}
