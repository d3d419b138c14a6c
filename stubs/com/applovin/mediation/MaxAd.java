// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): one loaded ad.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();

    double getRevenue();

    MaxNativeAd getNativeAd();
}
