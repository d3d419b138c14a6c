package io.bidmachine.rendering.internal;

/**
 * A task whose work (onRun) runs guarded: what it throws goes to finally_ instead of the thread.
 */
public interface nul extends Runnable {
    void onRun() throws Exception;

    void finally_(Throwable error);
}
