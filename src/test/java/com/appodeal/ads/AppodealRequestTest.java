package com.appodeal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Appodeal's start and requests: each ad type goes through its BigoAds adapter and back to the app's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AppodealRequestTest
{
    private final List<String> heard = new ArrayList<>();

    @Test
    public void initialisationCachesEachTypeAndEveryNetworkAnswerReachesTheAppsCallbacks()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int types = Appodeal.INTERSTITIAL | Appodeal.BANNER_VIEW | Appodeal.REWARDED_VIDEO | Appodeal.NATIVE;
        // As the app does: the callbacks are set once initialisation is told.
        Appodeal.initialize(activity, "key", types, errors -> setCallbacks());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, heard.size());
        assertEquals(true, heard.contains("interstitial failed"));
        assertEquals(true, heard.contains("rewarded failed"));
        assertEquals(true, heard.contains("banner failed"));
        assertEquals(true, heard.contains("native failed"));
        assertFalse(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        // the first network's answer came back and the next network was asked before the app was told
        assertEquals(true, ShadowLog.getLogsForTag("Appodeal").stream().anyMatch(l -> l.msg.startsWith("interstitial: no fill")));

        // A request by hand (rewarded is cached manually) ends the same way, once.
        heard.clear();
        Appodeal.cache(activity, Appodeal.REWARDED_VIDEO);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("rewarded failed"), heard);
    }

    private void setCallbacks()
    {
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks()
        {
            public void onInterstitialLoaded(boolean isPrecache) { heard.add("interstitial loaded"); }
            public void onInterstitialFailedToLoad() { heard.add("interstitial failed"); }
            public void onInterstitialShown() { }
            public void onInterstitialShowFailed() { }
            public void onInterstitialClicked() { }
            public void onInterstitialClosed() { }
            public void onInterstitialExpired() { }
        });
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks()
        {
            public void onRewardedVideoLoaded(boolean isPrecache) { heard.add("rewarded loaded"); }
            public void onRewardedVideoFailedToLoad() { heard.add("rewarded failed"); }
            public void onRewardedVideoShown() { }
            public void onRewardedVideoShowFailed() { }
            public void onRewardedVideoFinished(double amount, String currency) { }
            public void onRewardedVideoClosed(boolean finished) { }
            public void onRewardedVideoExpired() { }
            public void onRewardedVideoClicked() { }
        });
        Appodeal.setBannerCallbacks(new BannerCallbacks()
        {
            public void onBannerLoaded(int height, boolean isPrecache) { heard.add("banner loaded"); }
            public void onBannerFailedToLoad() { heard.add("banner failed"); }
            public void onBannerShown() { }
            public void onBannerShowFailed() { }
            public void onBannerClicked() { }
            public void onBannerExpired() { }
        });
        Appodeal.setNativeCallbacks(new NativeCallbacks()
        {
            public void onNativeLoaded() { heard.add("native loaded"); }
            public void onNativeFailedToLoad() { heard.add("native failed"); }
            public void onNativeShown(NativeAd nativeAd) { }
            public void onNativeShowFailed(NativeAd nativeAd) { }
            public void onNativeClicked(NativeAd nativeAd) { }
            public void onNativeExpired() { }
        });
    }
}
