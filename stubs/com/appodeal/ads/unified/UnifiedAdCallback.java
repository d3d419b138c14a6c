/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.ShowError;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;

/** How an adapter reports what happened to one ad. */
public abstract class UnifiedAdCallback
{
    public abstract void onAdLoadFailed(LoadingError error);

    public abstract void onAdShowFailed(ShowError error);

    /** The network's own message and code, kept for the log. */
    public abstract void printError(String message, Object code);

    public abstract void onAdShown();

    public abstract void onAdClicked();

    public abstract void onAdExpired();

    /** What a shown ad earned; nothing is ever shown here, so there is no revenue to track. */
    public void onAdRevenueReceived(ImpressionLevelData impressionLevelData)
    {
    }
}
