/*
 * Forwards one call to an AdStateHolder chosen by kind: 0 calls super_ on it as an
 * AbstractAdRenderer, 1 calls start, and any other value calls stop. run() goes through
 * TaskRunner.runSafely, and errors are logged.
 */
package io.bidmachine.rendering.internal.controller;

import app.adview.AbstractAdRenderer;
import io.bidmachine.rendering.internal.AdStateHolder;
import io.bidmachine.util.RunnableTask;
import logging.AdDataSignal;
import runner.TaskRunner;

public final class ForwardTask implements RunnableTask {

    public final int kind;
    public final AdStateHolder target;

    public ForwardTask(AdStateHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRun() {
        switch (kind) {
            case 0:
                ((AbstractAdRenderer) target).super_();
                return;
            case 1:
                target.start();
                return;
            default:
                target.stop();
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // All kinds log the throwable identically.
        switch (kind) {
            case 0:
            case 1:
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
