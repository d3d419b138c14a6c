/*
 * Supplies the Google Mobile Ads integration to the mediation layer. createAd turns a requested
 * format into a banner, interstitial or rewarded wrapper, and getVersion reports the SDK version.
 * initialize starts the SDK, and isReady checks that the app is configured and the SDK classes can
 * be loaded. Every wrapper it builds shares the context, scheduler, ad unit and event dispatcher
 * passed to createAd.
 */
package ads.admob;

import core.AdContext;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads6.AdEventDispatcher;
import app.ads6.GamBaseAd;
import app.ads6.TaskScheduler;

import adapter.BaseAdapter2;

import app.version2.Version;

public final class AdMobAdapter extends BaseAdapter2 {

    @Override
    public final GamBaseAd createAd(AdContext adContext, TaskScheduler taskScheduler, AdsFormat adFormat, Waterfall.Configuration.AdUnit adUnit, AdEventDispatcher adEventDispatcher) {
        // Each banner format gets a fixed AdSize: plain Banner and 320x50 use BANNER, 728x90 uses
        // LEADERBOARD and 300x250 uses MEDIUM_RECTANGLE. The three interstitial variants share one
        // wrapper type and the three rewarded variants share another. Any other format yields
        // null, so callers must treat null as unsupported.
        switch (adFormat) {
            case Banner:
            case Banner_320x50: {
                return new AdMobBannerAd(adContext, taskScheduler, adFormat, adUnit, adEventDispatcher, AdSize.BANNER);
            }
            case Banner_728x90: {
                return new AdMobBannerAd(adContext, taskScheduler, adFormat, adUnit, adEventDispatcher, AdSize.LEADERBOARD);
            }
            case Banner_300x250: {
                return new AdMobBannerAd(adContext, taskScheduler, adFormat, adUnit, adEventDispatcher, AdSize.MEDIUM_RECTANGLE);
            }
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo: {
                return new InterstitialAdWrapper(adContext, taskScheduler, adFormat, adUnit, adEventDispatcher);
            }
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo: {
                return new RewardedAdWrapper(adContext, taskScheduler, adFormat, adUnit, adEventDispatcher);
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final Version getVersion() {
        // Reads the version from the SDK at call time, so it reflects the library actually linked.
        VersionInfo isReady = MobileAds.getVersion();
        return new Version(isReady.getMajorVersion(), isReady.getMinorVersion(), isReady.getMicroVersion());
    }

    @Override
    public final void initialize(Context ctx) {
        MobileAds.initialize(ctx);
    }

    @Override
    public final boolean isReady(Context ctx) {
        boolean hasAppId;
        try {
            // Any failure while looking up the package info counts as not ready instead of
            // propagating.
            BaseBundle metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 0x80).metaData;
            if (metaData != null) {
                hasAppId = !TextUtils.isEmpty(metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
            } else {
                hasAppId = false;
            }
        } catch (Exception ignored) {
            hasAppId = false;
        }
        if (hasAppId) {
            boolean available = false;
            try {
                // Touching a static field of AdManagerAdView forces that class to load. If the SDK
                // is absent this throws a Throwable such as NoClassDefFoundError, which leaves
                // available false.
                int fl = AdManagerAdView.final_;
                available = true;
            } catch (Throwable ignored) {
            }
            return available;
        } else {
            return false;
        }
    }

    public AdMobAdapter(int adId, Version adVersion) {
        super(adId, adVersion);
    }
}
