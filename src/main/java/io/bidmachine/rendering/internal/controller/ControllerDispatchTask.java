/*
 * Runnable that forwards one stored value to a receiver picked by mode. Mode 0 lays out a
 * StateTarget with an Integer, mode 1 seeks a StateTarget to an Integer, and any other mode
 * dispatches the value as an event string to an AdEventHandler. run hands the task to
 * TaskRunner.runSafely, and onError logs the Throwable through AdDataSignal.
 */
package io.bidmachine.rendering.internal.controller;


import io.bidmachine.rendering.internal.AdEventHandler;
import io.bidmachine.util.RunnableTask;
import io.bidmachine.rendering.internal.StateTarget;

import logging.AdDataSignal;
import runner.TaskRunner;

public final class ControllerDispatchTask implements RunnableTask {
    public final int mode;
    public final Object receiver_;
    public final Object value;

    public ControllerDispatchTask(int mode, Object receiver, Object value)
    {
        this.mode = mode;
        receiver_ = receiver;
        this.value = value;
    }

    @Override
    public void onError(Throwable th) {
        AdDataSignal.logError(th);
    }

    @Override
    public void onRun() {
        // The receiver and value must match the mode's casts, or the cast throws
        // ClassCastException when the task runs.
        switch (mode) {
            case 0:
                ((StateTarget) this.receiver_).layout((Integer) this.value);
                break;
            case 1:
                ((StateTarget) this.receiver_).seekTo((Integer) this.value);
                break;
            default:
                ((AdEventHandler) this.receiver_).dispatchEvent((String) this.value);
                break;
        }
    }

    @Override
    public final void run()
    {
        TaskRunner.runSafely(this);
    }
}
