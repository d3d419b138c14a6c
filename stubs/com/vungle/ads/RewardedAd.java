/* Stand-in for a class of the Vungle SDK (the SDK is not in the app); called members only.
 * A full-screen ad that never loads, so it can never be played. */
package com.vungle.ads;

import android.content.Context;

public class RewardedAd extends BaseAd {
    public final Context context;
    public final String placementId;
    private Object adListener;

    public RewardedAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public Object getAdListener() {
        return adListener;
    }

    @Override
    public void setAdListener(Object listener) {
        this.adListener = listener;
    }

    /** Vungle is not in the app: the ad never loads. */
    public void load() {
    }

    public boolean canPlayAd() {
        return false;
    }

    public void play() {
    }
}
