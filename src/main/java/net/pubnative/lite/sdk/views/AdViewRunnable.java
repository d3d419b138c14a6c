/*
 * Defers one of two static HyBidAdView actions on a given ad view: kind 0 runs the primary action
 * and any other kind runs the secondary one.
 */
package net.pubnative.lite.sdk.views;

public final class AdViewRunnable implements Runnable {
    public final HyBidAdView adView;
    public final int kind;

    public AdViewRunnable(HyBidAdView adView, int kind){
        this.adView = adView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                HyBidAdView.runPrimaryAction(adView);
                break;
            default:
                HyBidAdView.runSecondaryAction(adView);
                break;
        }
    }
}
