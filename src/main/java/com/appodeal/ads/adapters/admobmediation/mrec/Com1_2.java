package com.appodeal.ads.adapters.admobmediation.mrec;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import ads.adapter.MainTask;
import ads.admob.CallbackRunner;
import ads4.AdError2;
import app.ads6.AdUnitResultHandler;
import app.ads6.GamBannerAd;
import app.ads6.PriceInfo;

/**
 * One banner listener serves several banner wrappers; final_ says which, and so how d (the banner)
 * and e (who hears the result) are cast. Selectors 1 and 2: d is an ads.mediation.BannerAdAdapter
 * and e its MultiRoleAdapter. Selector 4: d is an ads.adapter.BannerAdapter, 5 a gam.GamBannerAd,
 * any other an ads.admob.AdMobBannerAd; for these e is the AdUnitResultHandler and the result is
 * posted as a task to the banner.
 */
public final class Com1_2 extends AdListener {
    public final int final_;
    public final Object d;
    public final Object e;

    public Com1_2(Object d, Object e, int type) {
        this.final_ = type;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void onAdLoaded() {
        switch (final_) {
            case 1:
            case 2:
                return;
            case 4:
            case 5: {
                final GamBannerAd banner = (GamBannerAd) d;
                banner.post(() -> {
                    ResponseInfo info = banner.getBannerView() != null ? banner.getBannerView().getResponseInfo() : null;
                    PriceInfo priceInfo = info != null ? new PriceInfo(null, info.toString()) : null;
                    banner.setPriceInfo(priceInfo);
                    ((AdUnitResultHandler) e).onLoadSuccess(banner, priceInfo);
                });
                return;
            }
            default:
                ((GamBannerAd) d).post(new CallbackRunner(this, 0));
                return;
        }
    }

    /** Selectors 1 and 2 keep the banner empty; the others report the failure to the handler. */
    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
        switch (final_) {
            case 1:
            case 2:
                return;
            case 4: {
                final GamBannerAd banner = (GamBannerAd) d;
                banner.post(() -> ((AdUnitResultHandler) e).onLoadFailure(banner,
                        new AdError2(AdError2.DEFAULT_ERROR, error.getCode(), error.getMessage())));
                return;
            }
            case 5:
                ((GamBannerAd) d).post(new MainTask(7, this, error));
                return;
            default:
                ((GamBannerAd) d).post(new MainTask(27, this, error));
                return;
        }
    }
}
