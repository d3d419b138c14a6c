/* Stand-in for a class of the Unity Ads SDK (the SDK is not in the app); called members only. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    public final int width;
    public final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
