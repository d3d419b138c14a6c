/*
 * Builds a mediation ad object for a single ad format fixed at construction. Format 0 yields a
 * CustomBannerAd that wraps the banner configuration. Format 1 yields an interstitial and format 2
 * a native mapper, and neither does anything. Any other value yields a rewarded ad that does
 * nothing.
 */
package com.appodeal.ads.adapters.admobmediation.customevent;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class CustomAdFactory extends com.bumptech.glide.com3_2 {

    public final int adFormat;

    public CustomAdFactory(int adFormat) {
        this.adFormat = adFormat;
    }

    @Override
    public final Object abstract_(MediationAdConfiguration configuration) {
        // Each branch first casts the configuration to the type its format expects, so a
        // mismatched configuration fails with ClassCastException, and getClass() throws
        // NullPointerException on a null configuration before any ad is built.
        switch (adFormat) {
            case 0: {
                MediationBannerAdConfiguration mediationBannerAdConfiguration = (MediationBannerAdConfiguration) configuration;
                mediationBannerAdConfiguration.getClass();
                return new CustomBannerAd(mediationBannerAdConfiguration);
            }
            case 1: {
                //noinspection DataFlowIssue
                ((MediationInterstitialAdConfiguration) configuration).getClass();
                return new NoOpInterstitialAd();
            }
            case 2: {
                //noinspection DataFlowIssue
                ((MediationNativeAdConfiguration) configuration).getClass();
                return new NoOpNativeAdMapper();
            }
            // Any format other than 0, 1 or 2, negatives included, lands here and is treated as
            // rewarded.
            default: {
                //noinspection DataFlowIssue
                ((MediationRewardedAdConfiguration) configuration).getClass();
                return new NoOpRewardedAd();
            }
        }
    }
}
