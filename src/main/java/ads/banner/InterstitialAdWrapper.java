/*
 * Loads and shows an interstitial or a rewarded full-screen ad, chosen by adType: 0 means
 * interstitial and any other value means rewarded. loadAd passes the request to
 * InterstitialAd.load or RewardedAd.load together with the matching holder's load callback. show
 * later displays whatever loadedAd holds, or builds an error from adConfig and reports it through
 * errorHandler if nothing is there. Both methods cast the callback holder to InterstitialAdHolder
 * or RewardedAdHolder, so the holder's class must match adType.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.com3_2;

import ads.AdConfig;
import ads.AdShowable;

import app.ads6.AdEventDispatcher;
import app.state.ViewStateHolder;

import hu.selronia.tibowa.uimanager.InterstitialLoadCallback;
import hu.selronia.tibowa.uimanager.RewardedLoadCallback;

import scar.ads.AdCallbackHolder;
import scar.ads.AdRequestLoader;

public final class InterstitialAdWrapper extends AdRequestLoader implements AdShowable {

    /**
     * Read by both loadAd and show. 0 selects the interstitial path, and every other value,
     * negative ones included, selects the rewarded path.
     */
    public final int adType;

    public InterstitialAdWrapper(Context context, AdConfig callbackHolder, ViewStateHolder config, com3_2 errorHandler, int adType) {
        super(context, callbackHolder, config, errorHandler, 1);
        this.adType = adType;
    }

    @Override
    public final void loadAd(AdRequest adRequest) {
        switch (adType) {
            case 0: {
                String adUnitId = adConfig.adUnitId;
                InterstitialLoadCallback loadCallback = ((InterstitialAdHolder) (AdCallbackHolder) callbackHolder).loadCallback;
                InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
                return;
            }
            default: {
                String adUnitId = adConfig.adUnitId;
                // With a non-zero adType the holder must be a RewardedAdHolder, or this cast
                // throws.
                RewardedLoadCallback loadCallback = ((RewardedAdHolder) (AdCallbackHolder) callbackHolder).loadCallback;
                RewardedAd.load(context, adUnitId, adRequest, loadCallback);
            }
        }
    }

    @Override
    public final void show(Activity activity) {
        switch (adType) {
            case 0: {
                // If no loaded ad is present, show reports an error instead of throwing, so
                // calling show too early is survivable.
                Object object = loadedAd;
                if (object != null) {
                    ((InterstitialAd) object).show(activity);
                } else {
                    com.unity3d.scar.adapter.common.Com1_2 error = com.unity3d.scar.adapter.common.Com1_2.throws_(adConfig);
                    errorHandler.handleError(error);
                }
                return;
            }

            default: {
                Object object = loadedAd;
                if (object != null) {
                    // Rewarded ads also need the holder's eventDispatcher, passed as the reward
                    // listener argument of RewardedAd.show.
                    AdEventDispatcher eventDispatcher = ((RewardedAdHolder) (AdCallbackHolder) callbackHolder).eventDispatcher;
                    ((RewardedAd) object).show(activity, eventDispatcher);
                } else {
                    com.unity3d.scar.adapter.common.Com1_2 error = com.unity3d.scar.adapter.common.Com1_2.throws_(adConfig);
                    errorHandler.handleError(error);
                }
            }
        }
    }
}
