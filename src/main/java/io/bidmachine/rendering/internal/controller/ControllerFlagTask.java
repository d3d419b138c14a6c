/*
 * Runnable that applies a fixed visibility flag to a renderer and then marks its visibility as
 * forced. It runs through TaskRunner.runSafely and logs failures through AdDataSignal.
 */
package io.bidmachine.rendering.internal.controller;

import app.adview.AbstractAdRenderer;


import io.bidmachine.util.RunnableTask;

import logging.AdDataSignal;
import runner.TaskRunner;

public final class ControllerFlagTask implements RunnableTask {
    public final boolean flag;
    public final Object target;

    public ControllerFlagTask(Object obj, boolean flag) {
        this.target = obj;
        this.flag = flag;
    }

    @Override
    public void onError(Throwable th) {
        AdDataSignal.logError(th);
    }

    @Override
    public void onRun() {
        // The target is held as Object and must be an AbstractAdRenderer when the task runs.
        AbstractAdRenderer renderer = (AbstractAdRenderer) this.target;
        renderer.setVisible(this.flag);
        // This is set after setVisible, so the forced mark follows the flag already applied.
        renderer.visibilityForced = true;
    }

    @Override
    public final void run() {
        TaskRunner.runSafely(this);
    }
}
