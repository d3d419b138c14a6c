// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): told of the revenue of a shown ad.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
