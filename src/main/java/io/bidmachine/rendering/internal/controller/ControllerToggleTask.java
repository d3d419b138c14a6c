/*
 * Runnable that hides or shows an AbstractAdRenderer depending on an int mode. It runs through
 * TaskRunner.runSafely and logs failures through AdDataSignal.
 */
package io.bidmachine.rendering.internal.controller;

import app.adview.AbstractAdRenderer;


import io.bidmachine.util.RunnableTask;

import logging.AdDataSignal;
import runner.TaskRunner;

public final class ControllerToggleTask implements RunnableTask {
    public final int mode;
    public final AbstractAdRenderer controller;

    public ControllerToggleTask(AbstractAdRenderer abstractAdRenderer, int mode) {
        this.mode = mode;
        this.controller = abstractAdRenderer;
    }

    @Override
    public void onError(Throwable th) {
        AdDataSignal.logError(th);
    }

    @Override
    public void onRun() {
        // Only mode 0 hides the renderer, and every other value, negatives included, shows it.
        switch (mode) {
            case 0:
                this.controller.setVisible(false);
                return;
            default:
                this.controller.setVisible(true);
                return;
        }
    }

    @Override
    public final void run() {
        TaskRunner.runSafely(this);
    }
}
