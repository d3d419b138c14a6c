// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): the assets of a native ad.
package com.applovin.mediation.nativeAds;

public interface MaxNativeAd {
    boolean isExpired();

    Double getStarRating();
}
