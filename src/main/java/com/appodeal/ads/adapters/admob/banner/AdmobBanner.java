package com.appodeal.ads.adapters.admob.banner;

import android.content.Context;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobAdUnitParams;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

/**
 * Loads one AdMob banner; the listener that reports its events comes from the subclass.
 */
public abstract class AdmobBanner extends UnifiedBanner<UnifiedAdmobAdUnitParams> {

    /** The adapter shows one banner, in its first slot. */
    public static final int SLOT = 0;

    public AdView adView;

    public abstract AdListener createListener(UnifiedBannerCallback callback, BaseAdView adView, int slot);

    @Override
    public void load(ContextProvider contextProvider, UnifiedBannerParams params, UnifiedAdmobAdUnitParams adUnitParams, UnifiedBannerCallback callback) {
        Context context = contextProvider.getResumedActivity() != null ? contextProvider.getResumedActivity() : contextProvider.getApplicationContext();
        AdView view = new AdView(context);
        view.setAdUnitId(adUnitParams.adUnitId);
        view.setAdSize(params.needLeaderBoard(context) ? new AdSize(728, 90) : AdSize.BANNER);
        view.setAdListener(createListener(callback, view, SLOT));
        adView = view;
        view.loadAd(UnifiedAdmobNetwork.createRequest());
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
    }
}
