/*
 * Runs a listener callback that carries an argument. run() posts the task to AdHolder. onRun()
 * reads the controller's listener and passes it the controller and argument: implements_ for kind
 * 0 and strictfp_ for any other kind. Nothing is called when no listener is set. finally_ sends
 * the throwable to AdDataSignal.reportError.
 */
package app.ads.fullscreen;

import ads.model.StringValue2;

import app.dispatch2.AdHolder;

import io.bidmachine.ads.networks.adaptiverendering.com6_2;
import io.bidmachine.rendering.internal.nul;

import app.errors.AdDataSignal;

public final class AdArgTask implements nul {
    public final int kind;
    public final FullScreenAdController controller;
    public final StringValue2 argument;

    public AdArgTask(FullScreenAdController controller, StringValue2 argument, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both branches post the task the same way, so kind only makes a difference in onRun.
        switch (kind) {
            case 0:
                AdHolder.post(this);
                break;
            default:
                AdHolder.post(this);
                break;
        }
    }

    @Override
    public final void onRun() {
        switch (kind) {
            case 0:
                // The listener is read when onRun executes, not at construction. A listener set or
                // cleared in between is the one that applies.
                com6_2 listener = controller.listener;
                if (listener != null) {
                    listener.implements_(controller, argument);
                }
                break;
            default:

                // For non-zero kinds, a null argument throws NullPointerException here, before the
                // listener is read.
                argument.getClass();
                listener = controller.listener;
                if (listener != null) {
                    listener.strictfp_(controller, argument);
                }
                break;
        }
    }

    @Override
    public final void finally_(Throwable t1) {
        switch (kind) {
            case 0:
                AdDataSignal.reportError(t1);
                break;
            default:
                AdDataSignal.reportError(t1);
                break;
        }
    }
}
