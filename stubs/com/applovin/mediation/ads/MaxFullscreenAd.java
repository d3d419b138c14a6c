// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): what its full-screen
// ads share. No ad ever loads: loadAd reports no fill, the ad is never ready and showing it does nothing.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFill;

import java.util.HashMap;
import java.util.Map;

abstract class MaxFullscreenAd {
    final String adUnitId;
    final Map<String, String> extraParameters = new HashMap<>();
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    MaxAdExpirationListener expirationListener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setExpirationListener(MaxAdExpirationListener expirationListener) {
        this.expirationListener = expirationListener;
    }

    public void loadAd() {
        NoFill.report(listener, adUnitId);
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        expirationListener = null;
    }
}
