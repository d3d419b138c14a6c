/*
 * Schedules a DelayedEvent for an AdEventHandler target on the main thread after a fixed delay.
 * onRun registers the event in the handler's registerHandlers before posting it, and stores both
 * the delay and the absolute fire time in milliseconds.
 */
package io.bidmachine.rendering.internal.controller;

import app.net.MainThreadDispatcher;
import io.bidmachine.rendering.internal.AdEventHandler;
import io.bidmachine.rendering.internal.DelayedEvent;
import io.bidmachine.util.RunnableTask;
import logging.AdDataSignal;
import runner.TaskRunner;

public final class DelayedTask implements RunnableTask {

    public final Object target;

    public final long delay;

    public DelayedTask(Object target, long delay) {
        this.target = target;
        this.delay = delay;
    }

    @Override
    public final void onRun() {
        DelayedEvent delayed = new DelayedEvent((AdEventHandler) target);
        ((AdEventHandler) target).registerHandlers.add(delayed);
        delayed.delay = this.delay;
        // fireAt uses wall-clock time: at 1000 with a delay of 250 it becomes 1250.
        delayed.fireAt = System.currentTimeMillis() + this.delay;

        long delay = delayed.delay;
        // A delay of zero or less posts the event at once instead of delaying it.
        if (delay > 0) {
            MainThreadDispatcher.postDelayed(delayed, delay);
        } else {
            MainThreadDispatcher.post(delayed);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        AdDataSignal.logError(throwable);
    }

    @Override
    public final void run() {
        TaskRunner.runSafely(this);
    }
}
