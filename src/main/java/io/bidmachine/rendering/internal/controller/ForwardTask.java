package io.bidmachine.rendering.internal.controller;

import app.adview.AbstractAdRenderer;
import dispatch.AdHolder;
import io.bidmachine.rendering.internal.AdStateHolder;
import io.bidmachine.rendering.internal.ErrorRunnable;
import report.AdDataSignal;

/**
 * Kind 0 destroys the target, kind 1 starts it, and any other kind stops it.
 */
public final class ForwardTask implements ErrorRunnable {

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
                ((AbstractAdRenderer) target).destroy();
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
        // Failures are reported the same way for every kind.
        switch (kind) {
            case 0:
            case 1:
            default:
                AdDataSignal.notifyFatalError(throwable);
                break;
        }
    }

    @Override
    public final void run() {
        AdHolder.runSafely(this);
    }
}
