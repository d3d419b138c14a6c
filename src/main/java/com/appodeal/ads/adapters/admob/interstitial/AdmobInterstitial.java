package com.appodeal.ads.adapters.admob.interstitial;

import android.app.Activity;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdContainer;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobAdUnitParams;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one AdMob interstitial into a container and shows it from there; the load listener comes
 * from the subclass.
 */
public abstract class AdmobInterstitial extends UnifiedInterstitial<UnifiedAdmobAdUnitParams> {

    public final UnifiedAdContainer<InterstitialAd> container = new UnifiedAdContainer<>();

    public abstract InterstitialAdLoadCallback createLoadListener(UnifiedInterstitialCallback callback, UnifiedAdContainer container);

    @Override
    public void load(ContextProvider contextProvider, UnifiedInterstitialParams params, UnifiedAdmobAdUnitParams adUnitParams, UnifiedInterstitialCallback callback) {
        InterstitialAd.load(contextProvider.getApplicationContext(), adUnitParams.adUnitId, UnifiedAdmobNetwork.createRequest(), createLoadListener(callback, container));
    }

    @Override
    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        InterstitialAd ad = container.get();
        if (ad == null) {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
            return;
        }
        ad.show(activity);
    }

    @Override
    public void onDestroy() {
        container.clear();
    }
}
