package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's ad format: each format belongs to one ad type and is named in
 * remote configuration by its lower-case name (Banner_320x50 is "banner_320x50", InterstitialVideo
 * is "interstitial_video").
 */
public enum AdsFormat {
    Banner(AdsType.Banner),
    Banner_320x50(AdsType.Banner),
    Banner_728x90(AdsType.Banner),
    Banner_300x250(AdsType.Banner),
    Interstitial(AdsType.Interstitial),
    InterstitialStatic(AdsType.Interstitial),
    InterstitialVideo(AdsType.Interstitial),
    Rewarded(AdsType.Rewarded),
    RewardedStatic(AdsType.Rewarded),
    RewardedVideo(AdsType.Rewarded),
    Native(AdsType.Native);

    private final AdsType adsType;
    private final String remoteName;

    AdsFormat(AdsType adsType) {
        this.adsType = adsType;
        this.remoteName = name().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(java.util.Locale.ROOT);
    }

    public AdsType getAdsType() {
        return adsType;
    }

    public String getRemoteName() {
        return remoteName;
    }

    /**
     * The format a remote name stands for, or null for a name no format has.
     */
    public static AdsFormat byRemoteName(String name) {
        for (AdsFormat format : values()) {
            if (format.remoteName.equals(name)) {
                return format;
            }
        }
        return null;
    }
}
