/*
 * Posts a no-argument listener callback for a FullScreenAdController. run() posts the task to
 * AdHolder. onRun() picks the listener method from kind: 0 synchronized_, 1 instanceof_, 2
 * onAdLoaded, 3 while_, and any other value super_. Each call receives the controller and is
 * skipped while the controller's listener is null. A throwable given to finally_ goes to
 * AdDataSignal.reportError whatever the kind.
 */
package app.ads.fullscreen;

import app.dispatch2.AdHolder;

import io.bidmachine.ads.networks.adaptiverendering.com6_2;
import io.bidmachine.rendering.internal.nul;

import app.errors.AdDataSignal;

public final class AdCallbackTask implements nul {
    // Selects which listener callback onRun() delivers.
    public final int kind;
    public final FullScreenAdController controller;

    public AdCallbackTask(FullScreenAdController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Every kind posts identically. The switch has no effect on dispatch.
        switch (kind) {
            case 0:
                AdHolder.post(this);
                break;
            case 1:
                AdHolder.post(this);
                break;
            case 2:
                AdHolder.post(this);
                break;
            case 3:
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
                // The listener is fetched when the task executes, so clearing controller.listener
                // before then turns the task into a no-op.
                com6_2 listener = controller.listener;
                if (listener != null) {
                    listener.synchronized_(controller);
                }
                break;
            case 1:
                listener = controller.listener;
                if (listener != null) {
                    listener.instanceof_(controller);
                }
                break;
            case 2:
                listener = controller.listener;
                if (listener != null) {
                    listener.onAdLoaded(controller);
                }
                break;
            case 3:
                listener = controller.listener;
                if (listener != null) {
                    listener.while_(controller);
                }
                break;
            // Covers kind 4 and every other value outside 0 to 3, so for example kind 7 also
            // delivers super_.
            default:
                listener = controller.listener;
                if (listener != null) {
                    listener.super_(controller);
                }
                break;
        }
    }

    @Override
    public final void finally_(Throwable t) {
        // Error handling does not depend on kind. Each branch makes the same reportError call.
        switch (kind) {
            case 0:
                AdDataSignal.reportError(t);
                break;
            case 1:
                AdDataSignal.reportError(t);
                break;
            case 2:
                AdDataSignal.reportError(t);
                break;
            case 3:
                AdDataSignal.reportError(t);
                break;
            default:
                AdDataSignal.reportError(t);
                break;
        }
    }
}
