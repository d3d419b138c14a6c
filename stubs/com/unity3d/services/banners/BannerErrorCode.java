// Stand-in for the Unity Ads SDK's banner error kinds (an outside ad network).
package com.unity3d.services.banners;

public enum BannerErrorCode { NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL }
