/* Stand-in for the Vungle (Liftoff) ads SDK: the SDK is not here, so no ad loads and none of its errors is raised. */
package com.vungle.ads;

/** What an ad of the SDK tells its listener. */
public interface BaseAdListener {
    void onAdClicked(BaseAd baseAd);

    void onAdFailedToLoad(BaseAd baseAd, VungleError adError);

    void onAdFailedToPlay(BaseAd baseAd, VungleError adError);

    void onAdLeftApplication(BaseAd baseAd);

    void onAdStart(BaseAd baseAd);
}
