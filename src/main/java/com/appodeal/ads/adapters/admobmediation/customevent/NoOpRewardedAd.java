/*
 * Meets AdMob's mediation rewarded-ad contract with a showAd that does nothing when called.
 */
package com.appodeal.ads.adapters.admobmediation.customevent;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationRewardedAd;

public final class NoOpRewardedAd implements MediationRewardedAd {
    @Override
    public final void showAd(Context context) {
        // Noop
    }
}
