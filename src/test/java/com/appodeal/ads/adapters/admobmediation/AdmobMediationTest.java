package com.appodeal.ads.adapters.admobmediation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobAdUnitParams;
import com.appodeal.ads.adapters.admobmediation.banner.AdmobBannerListener;
import com.appodeal.ads.adapters.admobmediation.banner.AdmobBannerListenerFactory;
import com.appodeal.ads.adapters.admobmediation.rewarded_video.com2_2;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AdMob mediation banner: the listener its factory builds reports AdMob's answer to the SDK's callback. */
@RunWith(RobolectricTestRunner.class)
public class AdmobMediationTest
{
    private final List<String> heard = new ArrayList<>();

    @Test
    public void aBannerLoadEndsInAdMobsAnswerMappedToALoadError()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdmobBannerListenerFactory banner = new AdmobBannerListenerFactory();
        banner.load(new ContextProvider()
        {
            public Context getApplicationContext() { return RuntimeEnvironment.getApplication(); }
            public Activity getResumedActivity() { return activity; }
        }, new UnifiedBannerParams()
        {
            public boolean useSmartBanners(Context context) { return false; }
            public boolean needLeaderBoard(Context context) { return false; }
            public int getMaxWidth(Context context) { return 360; }
            public int getMaxHeight(Context context) { return 50; }
        }, new UnifiedAdmobAdUnitParams("unit"), new Recorder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("print:" + LoadAdError.noFill().getMessage() + "/3", "loadFailed:NoFill"), heard);

        heard.clear();
        AdmobBannerListener listener = new AdmobBannerListener(new AdView(activity), new Recorder(), 0);
        listener.onAdFailedToLoad(new LoadAdError(2, "offline", "com.google.android.gms.ads"));
        listener.onAdClicked();
        assertEquals(List.of("print:offline/2", "loadFailed:ConnectionError", "clicked"), heard);
    }

    @Test
    public void aLoadedRewardedAdIsReportedAndShownFromTheContainer()
    {
        com2_2 rewarded = new com2_2();
        RewardedAd ad = new RewardedAd()
        {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
            public void setOnPaidEventListener(OnPaidEventListener listener) { }
            public void show(Activity activity, OnUserEarnedRewardListener listener) { heard.add("shown"); }
            public ResponseInfo getResponseInfo() { return null; }
        };
        RewardedRecorder recorder = new RewardedRecorder();
        rewarded.createLoadListener(recorder, rewarded.container).onAdLoaded(ad);
        rewarded.show(null, recorder);
        assertEquals(List.of("loaded", "shown"), heard);
    }

    private final class RewardedRecorder extends UnifiedRewardedCallback
    {
        public void onAdLoaded() { heard.add("loaded"); }
        public void onAdClosed() { heard.add("closed"); }
        public void onAdFinished() { heard.add("finished"); }
        public void onAdLoadFailed(LoadingError error) { heard.add("loadFailed:" + error); }
        public void onAdShowFailed(ShowError error) { heard.add("showFailed"); }
        public void printError(String message, Object code) { heard.add("print:" + message + "/" + code); }
        public void onAdShown() { heard.add("shown"); }
        public void onAdClicked() { heard.add("clicked"); }
        public void onAdExpired() { heard.add("expired"); }
    }

    private final class Recorder extends UnifiedBannerCallback
    {
        public void onAdLoaded(View view, int height) { heard.add("loaded"); }
        public void onAdLoadFailed(LoadingError error) { heard.add("loadFailed:" + error); }
        public void onAdShowFailed(ShowError error) { heard.add("showFailed"); }
        public void printError(String message, Object code) { heard.add("print:" + message + "/" + code); }
        public void onAdShown() { heard.add("shown"); }
        public void onAdClicked() { heard.add("clicked"); }
        public void onAdExpired() { heard.add("expired"); }
    }
}
