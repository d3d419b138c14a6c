/*
 * Turns the creative-loading timer's expiry into a load failure on the ad's process handler.
 */
package io.bidmachine;

import ads4.AdError2;

public final class LoadTimeoutListener implements ExpirationHandler.Listener {
    public final AdProcessHandler adProcessHandler;

    public LoadTimeoutListener(AdProcessHandler adProcessHandler) {
        this.adProcessHandler = adProcessHandler;
    }

    @Override
    public final void onExpired() {
        // processLoadFail ignores this failure if a load outcome was already recorded.
        AdError2 error = new AdError2(AdError2.TIMEOUT, -1, "Creative loading timeout reached");
        adProcessHandler.processLoadFail(error);
    }
}
