/* Stand-in for Unity Ads' SCAR ad event handler (ScarRewardedAdHandler): the SDK side that hears a SCAR ad's events; the ad SDK is not here; it keeps the events that the app's ad callbacks pass on. */
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
    /** The events heard from the ad, oldest first (kind, then code and message for failures). */
    public final java.util.List<String> events = new java.util.ArrayList<>();

    public void onAdFailedToLoad(int code, String message) { events.add("failedToLoad " + code + " " + message); }

    public void onAdFailedToShow(int code, String message) { events.add("failedToShow " + code + " " + message); }

    public void onAdOpened() { events.add("opened"); }

    public void onAdImpression() { events.add("impression"); }

    public void onAdClicked() { events.add("clicked"); }

    public void onAdClosed() { events.add("closed"); }

    public void onUserEarnedReward() { events.add("userEarnedReward"); }
}
