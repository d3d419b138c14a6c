// Stand-in for the Unity Ads SDK (an outside ad network): the listener of the SDK's initialization, with the
// call its implementer receives when it fails.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
