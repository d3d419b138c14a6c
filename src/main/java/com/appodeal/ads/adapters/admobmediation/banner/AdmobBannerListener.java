/*
 * Relays AdMob banner view events to a unified banner callback. Clicks are passed on as clicks. A
 * load failure is first printed with the SDK's message and code, then reported as a load failure
 * once UnifiedAdmobNetwork.mapError has converted the LoadAdError. The view and slot are kept
 * exactly as the constructor received them.
 */
package com.appodeal.ads.adapters.admobmediation.banner;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdmobBannerListener extends AdListener {
    public final AdView adView;
    public final UnifiedBannerCallback callback;
    public final int slot;

    public AdmobBannerListener(AdView adView, UnifiedBannerCallback callback, int slot) {
        this.adView = adView;
        this.callback = callback;
        this.slot = slot;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.callback.onAdClicked();
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The raw SDK message and numeric code go to printError, while onAdLoadFailed receives
        // only the mapped error.
        this.callback.printError(loadAdError.getMessage(), loadAdError.getCode());
        this.callback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(loadAdError));
    }
}
