/* Stand-in for Unity Ads' SCAR ad event handler (ScarBannerAdHandler): the SDK side that hears a SCAR ad's events; the ad SDK is not here, so the events it hears go no further. */
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {

    public void onAdFailedToLoad(int code, String message) {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
