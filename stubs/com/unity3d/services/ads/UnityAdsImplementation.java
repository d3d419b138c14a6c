// Stand-in for the Unity Ads SDK's entry point (an outside ad network that is not linked): it
// reports the stand-in's own version.
package com.unity3d.services.ads;

public final class UnityAdsImplementation {
    private static final UnityAdsImplementation INSTANCE = new UnityAdsImplementation();

    public static UnityAdsImplementation getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "stand-in";
    }
}
