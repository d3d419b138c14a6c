// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): the reward a rewarded ad grants.
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();

    String getLabel();
}
