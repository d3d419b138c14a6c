package com.appodeal.ads.adapters.notsy.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads.adapter.MainTask;
import ads.admob.AdCallbackTask;
import app.adapter3.MultiRoleAdapter;
import app.ads6.GamBaseAd;

/**
 * One Ad Manager interstitial load callback serves several ad wrappers; final_ says which, and so
 * how c (the ad wrapper) and d (who hears the result) are cast.
 * Selectors 1 to 3: c is an ads.mediation.InterstitialAdAdapter, d its MultiRoleAdapter.
 * Selector 4: c is an ads.adapter.InterstitialAdapter; 5: a gam.GamInterstitialAd; any other: an
 * ads.admob.InterstitialAdWrapper. For these d is the AdUnitResultHandler, and the result is
 * posted as a task to the wrapper.
 */
public final class Com1_2 extends AdManagerInterstitialAdLoadCallback {
    public final int final_;
    public final Object c;
    public final Object d;

    public Com1_2(int type, Object c, Object d) {
        this.final_ = type;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd ad) {
        switch (final_) {
            case 1:
            case 2:
            case 3:
                ((ads.mediation.InterstitialAdAdapter) c).interstitialAd = ad;
                ((MultiRoleAdapter) d).onAdLoaded(ad);
                return;
            case 4:
                ((ads.adapter.InterstitialAdapter) c).interstitialAd = ad;
                ((GamBaseAd) c).post(new MainTask(0, this, ad));
                return;
            case 5:
                ((gam.GamInterstitialAd) c).interstitialAd = ad;
                ((GamBaseAd) c).post(new MainTask(10, this, ad));
                return;
            default:
                ((ads.admob.InterstitialAdWrapper) c).interstitialAd = ad;
                ((GamBaseAd) c).post(new MainTask(29, this, ad));
                return;
        }
    }

    /** Selectors 1 to 3 keep no ad, so a later show reports the failure. */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (final_) {
            case 1:
            case 2:
            case 3:
                return;
            case 4:
                ((GamBaseAd) c).post(new MainTask(1, this, error));
                return;
            case 5:
                ((GamBaseAd) c).post(new MainTask(9, this, error));
                return;
            default:
                ((GamBaseAd) c).post(new AdCallbackTask(0, this, error));
                return;
        }
    }
}
