/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.modules.common.internal.adtype;

/** The kinds of ad the SDK serves. */
public enum AdType
{
    Banner("Banner"),
    Mrec("MREC"),
    Interstitial("Interstitial"),
    Rewarded("Rewarded video"),
    Native("Native");

    private final String displayName;

    AdType(String displayName)
    {
        this.displayName = displayName;
    }

    public String getDisplayName()
    {
        return displayName;
    }
}
