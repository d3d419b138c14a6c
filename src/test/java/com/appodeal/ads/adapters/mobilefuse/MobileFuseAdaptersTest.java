package com.appodeal.ads.adapters.mobilefuse;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.mobilefuse.native_ad.MobileFuseNative;
import com.appodeal.ads.adapters.mobilefuse.native_ad.NativeAdListener;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.mobilefuse.sdk.AdError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MobileFuse native adapter's rules: no activity, no request; errors split into load and show failures. */
@RunWith(RobolectricTestRunner.class)
public class MobileFuseAdaptersTest
{
    private final List<String> heard = new ArrayList<>();

    @Test
    public void withoutAResumedActivityTheNativeLoadIsNoFillAtOnce()
    {
        new MobileFuseNative().load(new ContextProvider()
        {
            public Context getApplicationContext() { return RuntimeEnvironment.getApplication(); }
            public Activity getResumedActivity() { return null; }
        }, new UnifiedNativeParams() {}, new MobileFuseAdUnitParams("p", false), new Recorder());
        assertEquals(List.of("loadFailed:NoFill"), heard);
    }

    @Test
    public void errorsWhileShowingAreShowFailuresAndTheRestFailTheLoad()
    {
        NativeAdListener listener = new NativeAdListener(new Recorder(), null);
        listener.onAdError(AdError.AD_RUNTIME_ERROR);
        listener.onAdError(AdError.AD_LOAD_ERROR);
        listener.onAdNotFilled();
        listener.onAdLoaded();
        assertEquals(List.of(
                "printError:" + AdError.AD_RUNTIME_ERROR.getErrorMessage(), "showFailed:" + AdError.AD_RUNTIME_ERROR.getErrorMessage(),
                "printError:" + AdError.AD_LOAD_ERROR.getErrorMessage(), "loadFailed:InternalError",
                "loadFailed:NoFill"), heard);
    }

    private final class Recorder extends UnifiedNativeCallback
    {
        public void onAdLoaded() { heard.add("loaded"); }
        public void onAdLoadFailed(LoadingError error) { heard.add("loadFailed:" + error); }
        public void onAdShowFailed(ShowError error) { heard.add("showFailed:" + error.getDescription()); }
        public void printError(String message, Object code) { heard.add("printError:" + message); }
        public void onAdShown() { heard.add("shown"); }
        public void onAdClicked() { heard.add("clicked"); }
        public void onAdExpired() { heard.add("expired"); }
    }
}
