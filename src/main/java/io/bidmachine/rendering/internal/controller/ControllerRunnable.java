/*
 * Runs one controller-side action on a target object, chosen by an integer kind. The actions are
 * unmute requests, timer ticks, hiding, refreshes, restoring renderer visibility, pausing, and
 * pause or resume state handling, and several kinds share one action. run() goes through
 * TaskRunner.runSafely, and onError logs through AdDataSignal.
 */
package io.bidmachine.rendering.internal.controller;

import app.adview.AbstractAdRenderer;
import io.bidmachine.rendering.internal.AdEventHandler;
import io.bidmachine.rendering.internal.AdRefresher;
import io.bidmachine.rendering.internal.AdStateHolder;
import io.bidmachine.rendering.internal.AdTimer;
import io.bidmachine.util.RunnableTask;
import logging.AdDataSignal;
import runner.TaskRunner;

public final class ControllerRunnable implements RunnableTask {

    public final int kind;
    public final Object target;

    public ControllerRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRun() {
        // The target type must match the kind group. Kinds 0–3 and 15–19 need an AdEventHandler, 4
        // an AdTimer, 5 and 11–14 an AdStateHolder, 6–9 an AdRefresher, and 10 an
        // AbstractAdRenderer. Any kind above 19 also lands on the resume branch.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                ((AdEventHandler) target).onUnmuteRequested();
                return;
            case 4:
                ((AdTimer) target).onTick();
                return;
            case 5:
                ((AdStateHolder) target).hide();
                return;
            case 6:
            case 7:
            case 8:
            case 9:
                ((AdRefresher) target).refresh();
                return;
            case 10:
                AbstractAdRenderer adRenderer = (AbstractAdRenderer) target;
                // Visibility is read first, then released is cleared and the same visibility is
                // applied again. For example, a visible renderer that had been released gets
                // setVisible(true) with released already false.
                boolean visible = adRenderer.visible;
                adRenderer.released = false;
                adRenderer.setVisible(visible);
                return;
            case 11:
            case 12:
            case 13:
            case 14:
                ((AdStateHolder) target).pause();
                return;
            case 15:
            case 16:
            case 17:
            case 18:
                ((AdEventHandler) target).handlePauseState();
                return;
            case 19:
            default:
                ((AdEventHandler) target).handleResumeState();
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Every kind logs the throwable the same way.
        switch (kind) {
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
