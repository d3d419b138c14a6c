/* Stand-in for the Moloco SDK's subscriber to AppLovin MAX revenue messages (in no file of the tree); called
 * members only. The AppLovin communicator stand-in publishes nothing, so no revenue message reaches it. */
package com.moloco.sdk.internal.ilrd.provider;

import com.applovin.communicator.AppLovinCommunicatorSubscriber;

public final class MaxRevenueListener implements AppLovinCommunicatorSubscriber {
    /** The provider whose revenue events a message would feed. */
    public final MaxRevenueProvider provider;

    public MaxRevenueListener(MaxRevenueProvider provider) {
        this.provider = provider;
    }
}
