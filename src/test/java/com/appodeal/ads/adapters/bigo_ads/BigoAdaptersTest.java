package com.appodeal.ads.adapters.bigo_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.bigo_ads.banner.BannerAdapter;
import com.appodeal.ads.adapters.bigo_ads.interstitial.InterstitialAdListener;
import com.appodeal.ads.adapters.bigo_ads.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.bigo_ads.rewarded.BigoRewardedAd;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sg.bigo.ads.api.AdError;

/** The BigoAds adapters' rules: what reaches the SDK's callback on load, show and network events. */
@RunWith(RobolectricTestRunner.class)
public class BigoAdaptersTest
{
    private final List<String> heard = new ArrayList<>();

    @Test
    public void aShowWithNothingLoadedOrAfterDestroyFailsAsErrorDuringShow()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new InterstitialAdapter().show(activity, new UnifiedInterstitialCallback()
        {
            public void onAdLoaded() { }
            public void onAdLoadFailed(LoadingError error) { }
            public void onAdShowFailed(ShowError error) { heard.add("showFailed:" + error.getDescription()); }
            public void printError(String message, Object code) { }
            public void onAdShown() { }
            public void onAdClicked() { }
            public void onAdExpired() { }
            public void onAdClosed() { }
            public void onAdFinished() { }
        });
        assertEquals(List.of("showFailed:" + ShowError.NetworkShowError.ErrorDuringShow.INSTANCE.getDescription()), heard);

        heard.clear();
        Recorder callback = new Recorder();
        BigoRewardedAd rewarded = new BigoRewardedAd();
        rewarded.load(provider(activity), new UnifiedRewardedParams()
        {
            public String obtainPlacementId() { return "default"; }
            public String obtainSegmentId() { return "default"; }
            public int getMaxDuration() { return 0; }
        }, new BigoAdsAdapter("slot"), callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("printError:no fill/" + AdError.ERROR_CODE_NO_FILL, "loadFailed:NoFill"), heard);
        heard.clear();
        rewarded.onDestroy();
        rewarded.show(activity, callback);
        assertEquals(List.of("showFailed:error during show"), heard);
    }

    @Test
    public void networkEventsMapToTheCallback()
    {
        Recorder callback = new Recorder();
        InterstitialAdListener listener = new InterstitialAdListener(new BigoRewardedAd(), callback);
        // an error after loading is a show failure carrying the network's message and code
        listener.onAdError(new AdError(7, "render failed"));
        assertEquals(List.of("printError:render failed/7", "showFailed:render failed"), heard);
        heard.clear();
        listener.onError(new AdError(AdError.ERROR_CODE_TIMEOUT, "slow"));
        assertEquals(List.of("printError:slow/" + AdError.ERROR_CODE_TIMEOUT, "loadFailed:TimeoutError"), heard);
        heard.clear();
        // the impression counts as shown, not the opening; a reward finishes the ad
        listener.onAdOpened();
        listener.onAdImpression();
        listener.onAdRewarded();
        listener.onAdClosed();
        assertEquals(List.of("shown", "finished", "closed"), heard);
    }

    @Test
    public void onlyAnAdaptiveBannerRefreshesOnRotation()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdapter fixed = new BannerAdapter();
        fixed.load(provider(activity), new BannerParams(false), new BigoAdsAdapter("slot"), new BannerRecorder());
        assertFalse(fixed.isRefreshOnRotate());
        BannerAdapter adaptive = new BannerAdapter();
        adaptive.load(provider(activity), new BannerParams(true), new BigoAdsAdapter("slot"), new BannerRecorder());
        assertTrue(adaptive.isRefreshOnRotate());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("banner:NoFill", "banner:NoFill"), heard);
    }

    private static ContextProvider provider(Activity activity)
    {
        return new ContextProvider()
        {
            public Context getApplicationContext() { return RuntimeEnvironment.getApplication(); }
            public Activity getResumedActivity() { return activity; }
        };
    }

    private static final class BannerParams implements UnifiedBannerParams
    {
        private final boolean smart;

        BannerParams(boolean smart) { this.smart = smart; }

        public boolean useSmartBanners(Context context) { return smart; }
        public boolean needLeaderBoard(Context context) { return false; }
        public int getMaxWidth(Context context) { return 360; }
        public int getMaxHeight(Context context) { return 50; }
    }

    private final class BannerRecorder extends UnifiedBannerCallback
    {
        public void onAdLoaded(View view, int height) { heard.add("banner:loaded"); }
        public void onAdLoadFailed(LoadingError error) { heard.add("banner:" + error); }
        public void onAdShowFailed(ShowError error) { }
        public void printError(String message, Object code) { }
        public void onAdShown() { }
        public void onAdClicked() { }
        public void onAdExpired() { }
    }

    private final class Recorder extends UnifiedRewardedCallback
    {
        public void onAdLoaded() { heard.add("loaded"); }
        public void onAdLoadFailed(LoadingError error) { heard.add("loadFailed:" + error); }
        public void onAdShowFailed(ShowError error) { heard.add("showFailed:" + error.getDescription()); }
        public void printError(String message, Object code) { heard.add("printError:" + message + "/" + code); }
        public void onAdShown() { heard.add("shown"); }
        public void onAdClicked() { heard.add("clicked"); }
        public void onAdExpired() { heard.add("expired"); }
        public void onAdClosed() { heard.add("closed"); }
        public void onAdFinished() { heard.add("finished"); }
    }
}
