/*
 * Stand-in for the bundled Chartboost SDK's interstitial controller provider (InterstitialAd's lazy). The SDK's
 * module host that builds its controllers is not in the tree and the ad SDK is not rebuilt: it provides no controller.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class AdLoaderCoroutines implements Function0<Object> {

    public final InterstitialAd ad;

    public AdLoaderCoroutines(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
