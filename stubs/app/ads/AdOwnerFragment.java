/*
 * Stand-in for the bundled Chartboost SDK's rewarded controller provider (RewardedAd's lazy). The SDK's module
 * host that builds its controllers is not in the tree and the ad SDK is not rebuilt: it provides no controller.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class AdOwnerFragment implements Function0<Object> {

    public final RewardedAd ad;

    public AdOwnerFragment(RewardedAd ad) {
        this.ad = ad;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
