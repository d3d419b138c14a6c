// Stand-in for the Unity Ads SDK (an outside ad network): the error kinds its load, show and
// initialization report, as the mediation adapter maps them.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsLoadError { INTERNAL_ERROR, NO_FILL, TIMEOUT, INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY, NO_CONNECTION, INVALID_ARGUMENT, TIMEOUT }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** A merged dispatcher's show-failure hand-off; the SDK is not in the app and no ad is shown,
     *  so nothing reaches the listener. */
    public static void throws_(IUnityAdsShowListener listener, String placementId, Throwable error) {
    }
}
