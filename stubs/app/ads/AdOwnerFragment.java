/*
 * Stand-in for the bundled Chartboost SDK's rewarded controller provider (RewardedAd2's lazy). The SDK's module
 * host that builds its controllers is not in the tree and the ad SDK is not rebuilt: it provides no controller.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class AdOwnerFragment implements Function0<Object> {

    public final RewardedAd2 ad;

    public AdOwnerFragment(RewardedAd2 ad) {
        this.ad = ad;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
