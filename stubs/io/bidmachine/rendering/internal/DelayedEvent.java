/* Stand-in for a bundled BidMachine renderer internal (the delayed event that the controller's DelayedTask
   registers with an AdEventHandler and posts to the main thread); called members only. */
package io.bidmachine.rendering.internal;

import logging.AdDataSignal;

/**
 * One delayed event of a handler: its delay and the wall-clock time it is due (both set by the task that
 * registers it). When it comes due it leaves the handler's list; while the ad is paused it stays registered,
 * and once the handler is destroyed (its list cleared) it does nothing. What the renderer would fire then
 * is in no file.
 */
public final class DelayedEvent implements nul {
    public final AdEventHandler handler;
    public long delay;
    public long fireAt;

    public DelayedEvent(AdEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            onRun();
        } catch (Throwable t) {
            finally_(t);
        }
    }

    @Override
    public void onRun() {
        if (!handler.paused) {
            handler.registerHandlers.remove(this);
        }
    }

    @Override
    public void finally_(Throwable error) {
        AdDataSignal.logError(error);
    }
}
