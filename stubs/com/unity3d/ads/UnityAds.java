// Stand-in for the Unity Ads SDK (an outside ad network): the error kinds its load, show and
// initialization report, as the mediation adapter maps them.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsLoadError { INTERNAL_ERROR, NO_FILL, TIMEOUT, INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY, NO_CONNECTION, INVALID_ARGUMENT, TIMEOUT }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }
}
