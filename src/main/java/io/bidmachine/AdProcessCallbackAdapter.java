/*
 * Adapts fullscreen ad events to an AdProcessCallback. Each notify method forwards one-to-one to
 * the matching process method on the callback that the BaseUnifiedAdCallback constructor stores.
 */
package io.bidmachine;

import unified.FullscreenAdCallback;

public final class AdProcessCallbackAdapter extends AdObjectImpl.BaseUnifiedAdCallback implements FullscreenAdCallback {

    public AdProcessCallbackAdapter(AdProcessCallback processCallback) {
        // The parent stores the callback as processCallback, which every notify method below
        // reads.
        super(processCallback);
    }

    public final void notifyLoadSuccess() {
        processCallback.processLoadSuccess();
    }

    public final void notifyClosed() {
        processCallback.processClosed();
    }

    public final void notifyFinished() {
        processCallback.processFinished();
    }
}
