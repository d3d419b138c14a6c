/*
 * Attaches a renderer to its owning controller through AdController2.attachRenderer, with the kind
 * choosing the variant. Kind 0 passes false as the third argument together with a
 * ControllerToggleTask of kind 0, and any other kind passes true with a toggle task of kind 1.
 * run() goes through TaskRunner.runSafely, and onError logs through AdDataSignal for every kind.
 */
package io.bidmachine.rendering.internal.controller;

import app.adview.AbstractAdRenderer;
import io.bidmachine.util.RunnableTask;
import logging.AdDataSignal;
import runner.TaskRunner;

public final class PlaybackRunnable implements RunnableTask {

    public final Object target;
    public final Integer options;
    public final AdController2 owner;
    public final int kind;

    public PlaybackRunnable(Object target, AdController2 owner, Integer options, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.options = options;
    }

    @Override
    public final void onRun() {
        switch (kind) {
            case 0:
                AdController2.attachRenderer(owner,
                        (AbstractAdRenderer) target,
                        false,
                        options != null, new ControllerToggleTask((AbstractAdRenderer) target, 0)
                );
                return;
            default:
                AdController2.attachRenderer(owner,
                        (AbstractAdRenderer) target,
                        true, options != null, new ControllerToggleTask((AbstractAdRenderer) target, 1)
                );
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Both branches log the throwable identically.
        switch (kind) {
            case 0:
                AdDataSignal.logError(throwable);
                return;
            default:
                AdDataSignal.logError(throwable);
                return;
        }
    }

    @Override
    public final void run() {
        TaskRunner.runSafely(this);
    }
}
