package tasks;

import app.config.HttpFacade;

import io.bidmachine.AdResponse;

/**
 * Posted on the main thread once an ad response is destroyed (kind 8): its listener, if one is
 * still attached, lets go of it, as for a response handed back to the cache. A throw from the
 * listener is reported, not propagated.
 */
public final class DestroyedResponseRunnable implements Runnable {
    public final AdResponse response;
    public final int kind;

    public DestroyedResponseRunnable(AdResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            if (response.listener != null) {
                response.listener.hide();
            }
        } catch (Throwable t) {
            HttpFacade.reportError(t);
        }
    }
}
