/*
 * Delivers one ad lifecycle event to the listener of the holder's current BidMachineAd when run,
 * for example when posted to a handler. The event code picks the listener method, and any code
 * outside 0–3 is treated as expiry. Nothing is delivered when the ad has no listener.
 */
package io.bidmachine;

public final class SuccessHandler implements Runnable {

    private static final int AD_LOADED_EVENT = 0;
    private static final int AD_IMPRESSION_EVENT = 1;
    private static final int AD_CLICKED_EVENT = 2;
    private static final int AD_REWARDED_EVENT = 3;

    /**
     * Expected to be 0 (loaded), 1 (impression), 2 (clicked) or 3 (rewarded). Any other value, for
     * example 4, falls through to expired.
     */
    public final int eventType;
    public final BidMachineAdHolder owner;

    public SuccessHandler(BidMachineAdHolder owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        BidMachineAd ad;
        switch (eventType) {
            case AD_LOADED_EVENT:
                // The ad is read from the holder at run time, not at construction, so a later
                // replacement of bidMachineAd is the one notified.
                ad = owner.bidMachineAd;
                if (ad.listener != null) {
                    ad.log("notify AdLoaded");
                    ad.listener.onAdLoaded(ad);
                }
                break;
            case AD_IMPRESSION_EVENT:
                ad = owner.bidMachineAd;
                if (ad.listener != null) {
                    ad.log("notify AdImpression");
                    ad.listener.onAdImpression(ad);
                }
                break;
            case AD_CLICKED_EVENT:
                ad = owner.bidMachineAd;
                if (ad.listener != null) {
                    ad.log("notify AdClicked");
                    ad.listener.onAdClicked(ad);
                }
                break;
            case AD_REWARDED_EVENT:
                ad = owner.bidMachineAd;
                // Reward is delivered only to listeners that implement AdRewardedListener.
                // instanceof is false for null, so no separate null check is needed.
                if (ad.listener instanceof AdRewardedListener) {
                    ad.log("notify AdRewarded");
                    ((AdRewardedListener) ad.listener).onAdRewarded(ad);
                }
                break;
            // Every unlisted event code lands here and reports expiry.
            default:
                ad = owner.bidMachineAd;
                if (ad.listener != null) {
                    ad.log("notify AdExpired");
                    ad.listener.onAdExpired(ad);
                }
                break;
        }
    }
}
