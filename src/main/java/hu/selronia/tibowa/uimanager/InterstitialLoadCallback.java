/*
 * Reacts to AdMob interstitial load failures for one of three targets chosen by kind. Kind 0 is an
 * AdMobHandler, which is asked to load again; 1 is an InterstitialAdContext and any other value an
 * InterstitialAdHolder, whose handlers get the error code and text. Successful loads are ignored
 * here.
 */
package hu.selronia.tibowa.uimanager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.device.AppContext;
import ads.banner.InterstitialAdHolder;
import scar.ads.InterstitialAdContext;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final int kind;
    public final Object target;

    public InterstitialLoadCallback(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

        switch (kind) {
            // Interstitial
            case 0:
                // Each failure for kind 0 triggers another loadInterstitial call as long as
                // getActivity() is non-null; with no activity it is logged and nothing is
                // reloaded.
                try {
                    if (((AdMobHandler) target).getActivity() == null) {
                        AppContext.instance.logError("AdAdMob.onAdFailedToLoad() activity=null", new IllegalStateException("AdAdMob.onAdFailedToLoad() activity=null"));
                        return;
                    }
                    ((AdMobHandler) target).loadInterstitial();
                } catch (Exception e) {
                    AppContext.instance.logError("AdAdMob.createInterstitial() onAdFailedToLoad() ", e);
                }
                return;
            // Interstitial
            case 1:
                // Wrapper kinds call the superclass first, then forward the code and message to
                // the target's handler.
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialAdContext) target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            // Interstitial
            default:
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialAdHolder) target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
        }
    }
}
