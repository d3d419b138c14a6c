package io.bidmachine;

import core.AdError;

/**
 * A creative loading timeout becomes a TIMEOUT load failure. It is ignored once loading has
 * already resolved.
 */
public final class LoadTimeoutListener implements ExpirationHandler.Listener {
    public final AdProcessHandler adProcessHandler;

    public LoadTimeoutListener(AdProcessHandler adProcessHandler) {
        this.adProcessHandler = adProcessHandler;
    }

    @Override
    public final void onExpired() {
        AdError error = new AdError(AdError.TIMEOUT, -1, "Creative loading timeout reached");
        adProcessHandler.processLoadFail(error);
    }
}
