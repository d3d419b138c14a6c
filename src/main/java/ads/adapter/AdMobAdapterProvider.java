/*
 * Connects the mobile ads SDK to the BaseAdapter2 contract. isReady checks that the app is
 * configured for the SDK, initialize starts it, createAd picks a banner, interstitial or rewarded
 * adapter for a requested format, and getVersion reports the SDK version. The adapters returned by
 * createAd each build their requests through AdUtils.buildRequest.
 */
package ads.adapter;

import core.AdContext;

import android.content.Context;
import android.text.TextUtils;

import app.ads6.AdEventDispatcher;
import app.ads6.GamBaseAd;
import app.ads6.TaskScheduler;
import app.version2.Version;

import adapter.BaseAdapter2;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class AdMobAdapterProvider extends BaseAdapter2 {
    public AdMobAdapterProvider(int i, Version version2) {
        super(i, version2);
    }

    @Override
    public final boolean isReady(Context context) {
        // Starts true, so once the app id is present only a failed class check below can turn it
        // off.
        boolean available = true;
        boolean hasAppId = false;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled.
            // Any failure here, such as a missing package, leaves hasAppId false.
            android.os.Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("com.google.android.gms.ads.APPLICATION_ID"))) {
                hasAppId = true;
            }
        } catch (Exception e) {
        }
        // Without a non-empty APPLICATION_ID meta-data entry, the adapter reports not ready before
        // it touches any SDK class.
        if (!hasAppId) {
            return false;
        }
        try {
            // Touches the GAM view class; fails if it cannot be used
            int probe = AdManagerAdView.final_;
        } catch (Throwable e) {
            // Catches Throwable rather than Exception because a class that cannot be loaded
            // surfaces as an Error, not an exception.
            available = false;
        }
        return available;
    }

    @Override
    public final void initialize(Context context) {
        // Starts the SDK without an initialization listener, so no caller is told when setup
        // completes.
        MobileAds.initialize(context);
    }

    @Override
    public final GamBaseAd createAd(AdContext adContext, TaskScheduler taskScheduler, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdEventDispatcher adEventDispatcher) {
        // Banner and Banner_320x50 both use the standard banner size, Banner_300x250 maps to the
        // medium rectangle and Banner_728x90 to the leaderboard. The three interstitial variants
        // share one adapter type and the three rewarded variants share another. Any other format
        // yields null, so callers must handle a null ad.
        switch (adsFormat) {
            case Banner:
            case Banner_320x50:
                return new BannerAdapter(adContext, taskScheduler, adsFormat, adUnit, adEventDispatcher, AdSize.BANNER);
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo:
                return new InterstitialAdapter(adContext, taskScheduler, adsFormat, adUnit, adEventDispatcher);
            case Banner_300x250:
                return new BannerAdapter(adContext, taskScheduler, adsFormat, adUnit, adEventDispatcher, AdSize.MEDIUM_RECTANGLE);
            case Banner_728x90:
                return new BannerAdapter(adContext, taskScheduler, adsFormat, adUnit, adEventDispatcher, AdSize.LEADERBOARD);
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo:
                return new RewardedAdapter(adContext, taskScheduler, adsFormat, adUnit, adEventDispatcher);
            default:
                return null;
        }
    }

    @Override
    public final Version getVersion() {
        VersionInfo version = MobileAds.getVersion();
        // Copies major, minor and micro from the SDK version, e.g. 22.6.0 becomes Version(22, 6,
        // 0).
        return new Version(version.getMajorVersion(), version.getMinorVersion(), version.getMicroVersion());
    }
}
