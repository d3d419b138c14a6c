package org.bidon.unityads.ext;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorCode;

public abstract class com3_2 {
    /**
     * Values 1 to 4 match the case labels in com4_2; renumbering here needs the same change there.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Tables are indexed by ordinal; slots never assigned stay 0 and land in the default
        // branch.
        int[] loadErrors = new int[UnityAds.UnityAdsLoadError.values().length];
        // Each guard lets a constant absent from the linked SDK leave its slot 0 instead of
        // failing class loading.
        try {
            loadErrors[UnityAds.UnityAdsLoadError.INTERNAL_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            loadErrors[UnityAds.UnityAdsLoadError.NO_FILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            loadErrors[UnityAds.UnityAdsLoadError.TIMEOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            loadErrors[UnityAds.UnityAdsLoadError.INVALID_ARGUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = loadErrors;
        int[] showErrors = new int[UnityAds.UnityAdsShowError.values().length];
        try {
            showErrors[UnityAds.UnityAdsShowError.NOT_READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.NO_CONNECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.INVALID_ARGUMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.TIMEOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = showErrors;
        // Banner codes take 1 to 3; other codes stay 0.
        int[] bannerErrors = new int[BannerErrorCode.values().length];
        try {
            bannerErrors[BannerErrorCode.NATIVE_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bannerErrors[BannerErrorCode.WEBVIEW_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bannerErrors[BannerErrorCode.NO_FILL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = bannerErrors;
    }
}
