/*
 * Delivers one failure callback for an ad on whatever thread runs it: kind 0 reports a load
 * failure and every other kind reports a show failure, each passing the stored error to the ad's
 * listener.
 */
package io.bidmachine;

import ads4.AdError2;

public final class AdCallbackRunnable implements Runnable {

    public final int kind;
    public final BidMachineAdHolder ad;
    public final AdError2 error;

    public AdCallbackRunnable(BidMachineAdHolder ad, AdError2 error, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.error = error;
    }

    @Override
    public final void run() {
        BidMachineAd bidMachineAd;
        switch (kind) {
            default:
                bidMachineAd = ad.bidMachineAd;
                // With no listener set, nothing is logged and the error is dropped.
                if (bidMachineAd.listener != null) {
                    bidMachineAd.log("notify AdShowFailed");
                    bidMachineAd.listener.onAdShowFailed(bidMachineAd, error);
                }
                return;
            case 0:
                bidMachineAd = ad.bidMachineAd;
                if (bidMachineAd.listener != null) {
                    bidMachineAd.log("notify AdLoadFailed");
                    bidMachineAd.listener.onAdLoadFailed(bidMachineAd, error);
                }
        }
    }
}
