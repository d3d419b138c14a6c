// Stand-in for the Unity Ads SDK (an outside ad network): the listener of an ad's load, with the
// calls its implementer receives.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
