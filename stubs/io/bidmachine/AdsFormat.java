package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's ad format: each format belongs to one ad type and is named in
 * remote configuration by its lower-case name (Banner_320x50 is "banner_320x50", InterstitialVideo
 * is "interstitial_video").
 */

/* Stand-in for BidMachine's ad format (the SDK's core is not in the tree): each format belongs to one ad type
   and is named in the waterfall configuration by its remote name, the constant's name in lower case. */
package io.bidmachine;

import java.util.Locale;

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


    AdsFormat(AdsType adsType) {
        this.adsType = adsType;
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

        return name().toLowerCase(Locale.US);
    }

    /** The format a configuration names; null for a name no format has (or null). */
    public static AdsFormat byRemoteName(String remoteName) {
        if (remoteName != null) {
            for (AdsFormat format : values()) {
                if (format.getRemoteName().equals(remoteName)) {
                    return format;
                }
            }
        }
        return null;
    }
}
