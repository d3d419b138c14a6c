/*
 * Posts itself to AdHolder but does nothing in onRun. The controller argument is ignored, and
 * errors go to AdDataSignal.reportError.
 */
package app.ads.fullscreen;

import app.dispatch2.AdHolder;

import io.bidmachine.rendering.internal.nul;

import app.errors.AdDataSignal;

public final class NoOpAdTask implements nul {

    public NoOpAdTask(FullScreenAdController controller) {
    }

    @Override
    public final void run() {
        AdHolder.post(this);
    }

    @Override
    public final void onRun() {
    }

    @Override
    public final void finally_(Throwable t) {
        AdDataSignal.reportError(t);
    }
}
