package com.appodeal.ads.adapters.dtexchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.dtexchange.interstitial.DtExchangeInterstitialAd;
import com.appodeal.ads.adapters.dtexchange.unified.FullscreenAdListener;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DT Exchange adapters' rules: how a failed request reads, and no show before the spot is ready. */
@RunWith(RobolectricTestRunner.class)
public class DtExchangeAdaptersTest
{
    private final List<String> heard = new ArrayList<>();

    @Test
    public void aFailedRequestMapsItsCodeToTheLoadError()
    {
        FullscreenAdListener listener = new FullscreenAdListener(new Recorder());
        listener.onInneractiveFailedAdRequest(null, InneractiveErrorCode.NO_FILL);
        listener.onInneractiveFailedAdRequest(null, InneractiveErrorCode.IN_FLIGHT_TIMEOUT);
        listener.onInneractiveFailedAdRequest(null, InneractiveErrorCode.SPOT_DISABLED);
        listener.onInneractiveFailedAdRequest(null, InneractiveErrorCode.SERVER_INVALID_RESPONSE);
        listener.onInneractiveFailedAdRequest(null, InneractiveErrorCode.CANCELLED);
        listener.onInneractiveFailedAdRequest(null, InneractiveErrorCode.UNSPECIFIED);
        listener.onInneractiveFailedAdRequest(null, null);
        assertEquals(List.of("print:NO_FILL", "loadFailed:NoFill", "print:IN_FLIGHT_TIMEOUT", "loadFailed:TimeoutError",
                "print:SPOT_DISABLED", "loadFailed:IncorrectAdunit", "print:SERVER_INVALID_RESPONSE", "loadFailed:IncorrectCreative",
                "print:CANCELLED", "loadFailed:Canceled", "print:UNSPECIFIED", "loadFailed:InternalError",
                "print:null", "loadFailed:InternalError"), heard);
    }

    @Test
    public void anInterstitialThatGotNoAdCannotBeShown()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DtExchangeInterstitialAd ad = new DtExchangeInterstitialAd();
        Recorder callback = new Recorder();
        ad.load(new ContextProvider()
        {
            public Context getApplicationContext() { return RuntimeEnvironment.getApplication(); }
            public Activity getResumedActivity() { return activity; }
        }, new UnifiedInterstitialParams()
        {
            public String obtainPlacementId() { return "default"; }
            public String obtainSegmentId() { return "default"; }
        }, new DtExchangeAdParams("spot"), callback);
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(activity, callback);
        assertEquals(List.of("print:NO_FILL", "loadFailed:NoFill", "showFailed:error during show"), heard);
    }

    private final class Recorder extends UnifiedInterstitialCallback
    {
        public void onAdLoaded() { heard.add("loaded"); }
        public void onAdLoadFailed(LoadingError error) { heard.add("loadFailed:" + error); }
        public void onAdShowFailed(ShowError error) { heard.add("showFailed:" + error.getDescription()); }
        public void printError(String message, Object code) { heard.add("print:" + message); }
        public void onAdShown() { heard.add("shown"); }
        public void onAdClicked() { heard.add("clicked"); }
        public void onAdExpired() { heard.add("expired"); }
        public void onAdClosed() { heard.add("closed"); }
        public void onAdFinished() { heard.add("finished"); }
    }
}
