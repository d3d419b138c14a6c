/*
 * Gives AdMob's mediation layer a banner view that is a new, empty View created on the application
 * context of the stored configuration.
 */
package com.appodeal.ads.adapters.admobmediation.customevent;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class CustomBannerAd implements MediationBannerAd {
    public final MediationBannerAdConfiguration configuration;

    public CustomBannerAd(MediationBannerAdConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public final View getView() {
        // A fresh View is built on every call, so repeated calls return distinct instances.
        return new View(configuration.getContext().getApplicationContext());
    }
}
