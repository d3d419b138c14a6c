/*
 * Runs one cleanup or completion action on a target object, chosen by the integer kind given at
 * construction. Kind 0 finishes a loader reached through a holder's reference, kind 1 detaches and
 * then releases a controller, kind 2 destroys an event handler, and any other value destroys an
 * AdLifecycle target. run() hands the task to TaskRunner.runSafely, and onError logs any throwable
 * it receives through AdDataSignal.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdEventHandler;
import io.bidmachine.rendering.internal.AdLifecycle;
import io.bidmachine.util.RunnableTask;
import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.internal.state.AdStateMachine;
import io.bidmachine.util.MainThreadPoster;
import loader.AdLoader2;
import loader.AdLoaderHolder;
import loader.AdLoaderRunnable;
import logging.AdDataSignal;
import runner.TaskRunner;

public final class ActionTask implements RunnableTask {

    public final int kind;
    public final Object target;

    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRun() {
        // The cast in each branch must match the kind given at construction; a mismatched pair
        // throws ClassCastException when the task runs.
        switch (kind) {
            case 0: {
                // If the reference's get() returns null, the loader is gone and this kind does
                // nothing.
                AdLoader2 loader = (AdLoader2) ((AdLoaderHolder) target).reference.get();
                if (loader != null) {
                    AdStateMachine stateMachine = loader.stateMachine;
                    // Only the first call moves the loader to the finished state and notifies.
                    boolean finished = stateMachine.finished.compareAndSet(false, true);
                    if (finished) {
                        stateMachine.setState(AdState.Finished);
                    }
                    if (finished) {
                        AdDataSignal.log(loader.tag, false, "notifyAdFinished");
                        // The finished notification is posted as AdLoaderRunnable kind 3 on the
                        // main thread, after the state change and the log entry.
                        MainThreadPoster.post(new AdLoaderRunnable(loader, 3));
                    }
                }
                break;
            }
            case 1:
                AdController2 controller = (AdController2) target;
                // If detach throws, release does not run in this call.
                controller.detach();
                controller.release();
                break;
            case 2:
                ((AdEventHandler) target).destroy();
                break;
            default:
                ((AdLifecycle) target).destroy();
                break;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Every kind, including unknown ones, logs the throwable the same way.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                AdDataSignal.logError(throwable);
                break;
        }
    }

    @Override
    public final void run() {
        TaskRunner.runSafely(this);
    }
}
