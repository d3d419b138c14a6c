/*
 * Full-screen callback for an AdMob interstitial that ignores every event except impressions,
 * which it reports to the shared AdManager as AD_MOB INTERSTITIAL.
 */
package hu.selronia.tibowa.uimanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.device.AppContext;

public final class InterstitialImpressionCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }

    @Override
    public final void onAdImpression() {
        // Exceptions from the manager are logged rather than passed back to the SDK.
        try {
            AdsHolder.manager.onAdShown(AdNetwork.AD_MOB, AdFormat.INTERSTITIAL);
        } catch (Exception ex) {
            AppContext.instance.logError("AdAdMob.showInterstitial() onAdImpression", ex);
        }
    }

    @Override
    public final void onAdClicked() {
    }
}
