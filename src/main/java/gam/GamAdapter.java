/*
 * Connects the Google Mobile Ads SDK to the adapter framework. It reports the SDK version,
 * initializes the SDK, decides whether the adapter is ready and builds ads. isReady needs two
 * things: an application id in the app's manifest metadata, and Ad Manager classes that can be
 * loaded. createAd maps each supported AdsFormat to a banner, interstitial or rewarded wrapper,
 * giving each banner format a fixed AdSize, and returns null for any other format.
 */
package gam;

import core.AdContext;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import adapter.BaseAdapter2;
import app.ads6.AdEventDispatcher;
import app.ads6.GamBaseAd;
import app.ads6.TaskScheduler;
import app.version2.Version;

public final class GamAdapter extends BaseAdapter2 {

    public GamAdapter(int networkId, Version adapterVersion) {
        super(networkId, adapterVersion);
    }

    @Override
    public final Version getVersion() {
        // The version is built from the major, minor and micro parts of the SDK that is linked
        // into the app.
        com.google.android.gms.ads.VersionInfo gmaVersion = com.google.android.gms.ads.MobileAds.getVersion();
        return new Version(gmaVersion.getMajorVersion(), gmaVersion.getMinorVersion(), gmaVersion.getMicroVersion());
    }

    @Override
    public final void initialize(Context context) {
        com.google.android.gms.ads.MobileAds.initialize(context);
    }

    @Override
    public final boolean isReady(Context context) {
        boolean isAdManagerAvailable = false;
        boolean isAppIdProvided = false;
        try {
            // Any failure here, such as the package not being found, is swallowed by the catch
            // below and leaves isAppIdProvided false.
            BaseBundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                // A missing key and an empty string both count as no id.
                isAppIdProvided = !TextUtils.isEmpty(metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
            }
        } catch (Exception ignore) {}

        // The class check runs only when an id is present, so an app without one never touches the
        // Ad Manager classes.
        if (isAppIdProvided) {
            // Reading a static member of AdManagerAdView checks that the Ad Manager classes are usable
            try {
                // LinkageError is caught because a missing or mismatched SDK fails with errors
                // such as NoClassDefFoundError, which catching Exception alone would miss.
                int adManagerField = AdManagerAdView.final_;
                isAdManagerAvailable = true;
            } catch (Exception | LinkageError ignore) {}
        }

        return isAppIdProvided && isAdManagerAvailable;
    }

    @Override
    public final GamBaseAd createAd(AdContext adContext,
                                    TaskScheduler taskScheduler,
                                    AdsFormat adsFormat,
                                    Waterfall.Configuration.AdUnit adUnit,
                                    AdEventDispatcher eventDispatcher) {
        // Banner and Banner_320x50 share AdSize.BANNER, which is 320x50. Callers must handle the
        // null returned for any format not listed here.
        switch (adsFormat) {
            case Banner:
            case Banner_320x50: {
                return new GamBannerAd(adContext, taskScheduler, adsFormat, adUnit, eventDispatcher, AdSize.BANNER);
            }
            case Banner_300x250: {
                return new GamBannerAd(adContext, taskScheduler, adsFormat, adUnit, eventDispatcher, AdSize.MEDIUM_RECTANGLE);
            }
            case Banner_728x90: {
                return new GamBannerAd(adContext, taskScheduler, adsFormat, adUnit, eventDispatcher, AdSize.LEADERBOARD);
            }
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo: {
                return new GamInterstitialAd(adContext, taskScheduler, adsFormat, adUnit, eventDispatcher);
            }
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo: {
                return new GamRewardedAd(adContext, taskScheduler, adsFormat, adUnit, eventDispatcher);
            }
            default: {
                return null;
            }
        }
    }
}
