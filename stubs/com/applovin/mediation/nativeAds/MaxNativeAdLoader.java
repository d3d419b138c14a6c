// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): a native ad loader that
// never fills: loadAd tells its listener, on the main thread, that there is no ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFill;

import java.util.HashMap;
import java.util.Map;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setNativeAdListener(MaxNativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        MaxNativeAdListener listener = nativeAdListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFailed(adUnitId, NoFill.INSTANCE));
        }
    }

    public void destroy() {
        nativeAdListener = null;
        revenueListener = null;
    }

    /** No ad of this loader ever loaded, so there is nothing to draw into the view. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return false;
    }

    /** Frees one ad of this loader; this loader holds none. */
    public void destroy(MaxAd ad) {
    }
}
