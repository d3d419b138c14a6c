/*
 * Builds a Google Mobile Ads adapter for a requested AdsFormat and reports the ad SDK's version.
 * The variant chosen at construction picks one of three branches in createAdapter. The number 0, 1
 * or 2 handed to each adapter comes from that branch, so any variant other than 0 or 1 behaves as
 * 2. Interstitial and rewarded formats get full-screen adapters, banner formats get a
 * BannerAdAdapter with a fixed AdSize, and any other format yields null.
 */
package ads.mediation;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;

import io.bidmachine.AdsFormat;

import ads3.GamAdAdapter;
import ads3.AdUnitConfig;
import ads3.GamAdCache;

import app.version2.Version;

import gam.RewardedAdAdapter;

public final class AdAdapterFactory {
    /**
     * Branch selector read by both methods; only 0 and 1 are matched exactly, and every other
     * value falls into the default branch.
     */
    public final int variant;
    public final int slot;
    public final Version sdkVersion;

    /**
     * The last int, not the first, becomes the variant; slot and sdkVersion are only stored here
     * and are not read by either method below.
     */
    public AdAdapterFactory(int slot, Version sdkVersion, int i) {
        this.variant = i;
        this.slot = slot;
        this.sdkVersion = sdkVersion;
    }

    /**
     * Builds a Version from the major, minor and micro numbers of MobileAds.getVersion(). Whatever
     * the variant, the result comes from the SDK at run time, not from the sdkVersion field given
     * to the constructor.
     */
    public final Version getSdkVersion() {
        switch (this.variant) {
            case 0:
                VersionInfo version = MobileAds.getVersion();
                int majorVersion = version.getMajorVersion();
                return new Version(majorVersion, version.getMinorVersion(), version.getMicroVersion());
            case 1:
                VersionInfo version2 = MobileAds.getVersion();
                int majorVersion2 = version2.getMajorVersion();
                return new Version(majorVersion2, version2.getMinorVersion(), version2.getMicroVersion());
            default:
                VersionInfo version3 = MobileAds.getVersion();
                int majorVersion3 = version3.getMajorVersion();
                return new Version(majorVersion3, version3.getMinorVersion(), version3.getMicroVersion());
        }
    }

    /**
     * Picks the adapter class from the format and tags it with the branch number. For example,
     * variant 1 with Banner_300x250 yields a BannerAdAdapter sized MEDIUM_RECTANGLE and tagged 1.
     * Callers must handle the null returned for any format not listed.
     */
    public final GamAdAdapter createAdapter(GamAdCache externalAd, AdsFormat format, AdUnitConfig adUnitConfig) {
        switch (this.variant) {
            case 0:
                switch (format) {
                    // The three interstitial formats share one adapter class, but the exact format
                    // value is still passed on to it.
                    case Interstitial:
                    case InterstitialStatic:
                    case InterstitialVideo:
                        return new InterstitialAdAdapter(externalAd, format, adUnitConfig, 0);
                    case Rewarded:
                    case RewardedStatic:
                    case RewardedVideo:
                        return new RewardedAdAdapter(externalAd, format, adUnitConfig, 0);
                    // Banner and Banner_320x50 both map to AdSize.BANNER, the 320x50 size, while
                    // Banner_300x250 and Banner_728x90 map to MEDIUM_RECTANGLE and LEADERBOARD.
                    case Banner:
                    case Banner_320x50:
                        AdSize adSize = AdSize.BANNER;
                        return new BannerAdAdapter(externalAd, format, adUnitConfig, adSize, 0);
                    case Banner_300x250:
                        AdSize adSize2 = AdSize.MEDIUM_RECTANGLE;
                        return new BannerAdAdapter(externalAd, format, adUnitConfig, adSize2, 0);
                    case Banner_728x90:
                        AdSize adSize3 = AdSize.LEADERBOARD;
                        return new BannerAdAdapter(externalAd, format, adUnitConfig, adSize3, 0);
                    // An unmatched format returns null rather than throwing.
                    default:
                        return null;
                }
            case 1:
                switch (format) {
                    case Interstitial:
                    case InterstitialStatic:
                    case InterstitialVideo:
                        return new InterstitialAdAdapter(externalAd, format, adUnitConfig, 1);
                    case Rewarded:
                    case RewardedStatic:
                    case RewardedVideo:
                        return new RewardedAdAdapter(externalAd, format, adUnitConfig, 1);
                    case Banner:
                    case Banner_320x50:
                        AdSize adSize4 = AdSize.BANNER;
                        return new BannerAdAdapter(externalAd, format, adUnitConfig, adSize4, 1);
                    case Banner_300x250:
                        AdSize adSize5 = AdSize.MEDIUM_RECTANGLE;
                        return new BannerAdAdapter(externalAd, format, adUnitConfig, adSize5, 1);
                    case Banner_728x90:
                        AdSize adSize6 = AdSize.LEADERBOARD;
                        return new BannerAdAdapter(externalAd, format, adUnitConfig, adSize6, 1);
                    default:
                        return null;
                }
            // Every variant other than 0 and 1 lands here and tags its adapters with 2; for
            // example, variant 7 yields adapters with variant 2.
            default:
                switch (format) {
                    case Interstitial:
                    case InterstitialStatic:
                    case InterstitialVideo:
                        return new InterstitialAdAdapter(externalAd, format, adUnitConfig, 2);
                    case Rewarded:
                    case RewardedStatic:
                    case RewardedVideo:
                        return new RewardedAdAdapter(externalAd, format, adUnitConfig, 2);
                    case Banner:
                    case Banner_320x50:
                        AdSize adSize7 = AdSize.BANNER;
                        return new BannerAdAdapter(externalAd, format, adUnitConfig, adSize7, 2);
                    case Banner_300x250:
                        AdSize adSize8 = AdSize.MEDIUM_RECTANGLE;
                        return new BannerAdAdapter(externalAd, format, adUnitConfig, adSize8, 2);
                    case Banner_728x90:
                        AdSize adSize9 = AdSize.LEADERBOARD;
                        return new BannerAdAdapter(externalAd, format, adUnitConfig, adSize9, 2);
                    default:
                        return null;
                }
        }
    }
}
