/*
 * Runnable that passes a stored offset, total and ratio to a FrameSink's frameTo. It runs through
 * TaskRunner.runSafely and logs failures through AdDataSignal.
 */
package io.bidmachine.rendering.internal.controller;


import io.bidmachine.util.RunnableTask;
import io.bidmachine.rendering.internal.FrameSink;

import logging.AdDataSignal;
import runner.TaskRunner;

public final class ControllerFrameTask implements RunnableTask {
    public final long offset;
    public final float ratio;
    public final long total;
    public final Object view;

    /**
     * The parameters map as j to offset, j2 to total and f to ratio, and obj must be a FrameSink
     * by the time onRun casts it.
     */
    public ControllerFrameTask(Object obj, long j, long j2, float f) {
        this.view = obj;
        this.offset = j;
        this.total = j2;
        this.ratio = f;
    }

    @Override
    public void onError(Throwable th) {
        AdDataSignal.logError(th);
    }

    @Override
    public void onRun() {
        ((FrameSink) this.view).frameTo(this.offset, this.total, this.ratio);
    }

    @Override
    public final void run()
    {
        TaskRunner.runSafely(this);
    }
}
