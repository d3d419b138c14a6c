// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): told when an expired ad was loaded anew.
package com.applovin.mediation;

public interface MaxAdExpirationListener {
    void onExpiredAdReloaded(MaxAd expiredAd, MaxAd reloadedAd);
}
