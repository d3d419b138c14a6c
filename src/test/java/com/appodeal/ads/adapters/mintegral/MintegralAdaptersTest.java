package com.appodeal.ads.adapters.mintegral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.mintegral.mrec.MintegralMrec;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mintegral MREC: it needs a resumed activity, and every failed load reads as no fill. */
@RunWith(RobolectricTestRunner.class)
public class MintegralAdaptersTest
{
    private final List<String> heard = new ArrayList<>();

    @Test
    public void anMrecLoadNeedsAnActivityAndAnyFailureIsNoFill()
    {
        MintegralMrec mrec = new MintegralMrec();
        mrec.load(provider(null), new UnifiedMrecParams() {}, new MintegralAdUnitParams("p", "u", false), new Recorder());
        assertEquals(List.of("loadFailed:InternalError"), heard);

        heard.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mrec.load(provider(activity), new UnifiedMrecParams() {}, new MintegralAdUnitParams("p", "u", false), new Recorder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("print:no fill", "loadFailed:NoFill"), heard);
        // destroying twice is harmless
        mrec.onDestroy();
        mrec.onDestroy();
    }

    private static ContextProvider provider(Activity activity)
    {
        return new ContextProvider()
        {
            public Context getApplicationContext() { return RuntimeEnvironment.getApplication(); }
            public Activity getResumedActivity() { return activity; }
        };
    }

    private final class Recorder extends UnifiedMrecCallback
    {
        public void onAdLoaded(View view, int height) { heard.add("loaded:" + height); }
        public void onAdLoadFailed(LoadingError error) { heard.add("loadFailed:" + error); }
        public void onAdShowFailed(ShowError error) { heard.add("showFailed"); }
        public void printError(String message, Object code) { heard.add("print:" + message); }
        public void onAdShown() { heard.add("shown"); }
        public void onAdClicked() { heard.add("clicked"); }
        public void onAdExpired() { heard.add("expired"); }
    }
}
