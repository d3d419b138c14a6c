// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): the ad formats.
package com.applovin.mediation;

public enum MaxAdFormat { BANNER, LEADER, MREC, INTERSTITIAL, REWARDED }
