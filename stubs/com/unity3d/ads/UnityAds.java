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

    /** Merged dispatchers' load-failure hand-offs (app.ads3.LoadErrorTask): the listener hears that the
     *  placement failed to load, with the error's message. */
    public static void default_(IUnityAdsLoadListener listener, String placementId, Throwable error) {
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INTERNAL_ERROR, error.getMessage());
    }

    public static void extends_(IUnityAdsLoadListener listener, String placementId, Throwable error) {
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INTERNAL_ERROR, error.getMessage());
    }

    /** Initialization-failure hand-offs (app.ads3.InitErrorTask): the listener hears that the SDK failed
     *  to initialize, with the error's message. */
    public static void throw_(IUnityAdsInitializationListener listener, Throwable error) {
        listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, error.getMessage());
    }

    public static void super_(IUnityAdsInitializationListener listener, Throwable error) {
        listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, error.getMessage());
    }
}
