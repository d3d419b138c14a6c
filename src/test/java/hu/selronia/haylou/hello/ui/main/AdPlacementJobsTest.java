package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdNetwork2;
import hu.selronia.tibowa.uimanager.AdsHolder;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An ad placement from the start: the ad SDK starts once the consent is settled; an interstitial is asked for and the network's no fill reaches the ad manager. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementJobsTest {

    @Test
    public void afterTheConsentTheSdkStartsAndAnInterstitialsNoFillReachesTheManager() throws InterruptedException {
        MainActivity activity = StartedApp.launch();
        AdManager manager = AdsHolder.manager;
        // Unpaid, the first start settles the consent only; the user leaves the app and comes back: the ad SDK starts.
        StartedApp.controller.pause().stop().restart().start().resume();
        for (int i = 0; i < 40 && !manager.adMobInitialized.get(); i++) {
            Thread.sleep(25); // the SDK starts on its own thread and answers on the main one
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(manager.sdkInitialized.get() && manager.adMobInitialized.get());
        assertEquals(AdNetwork2.AD_MOB, manager.getActiveNetwork(AdFormat.INTERSTITIAL));

        // as a page with interstitials asks on its start: the first unit's no fill retries on the second, whose no fill counts
        assertFalse(activity.loadInterstitialAd(false, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.statsByNetwork.get(AdNetwork2.AD_MOB).intCounts.get(AdFormat.INTERSTITIAL).get());
    }

    @Test
    public void aFormatMovesToTheNextNetworkOnlyAfterItsOwnNetworksThresholdOfFailures() {
        MainActivity activity = StartedApp.launch();
        AdManager manager = new AdManager();
        for (AdFormat format : AdFormat.values()) {
            manager.networkByFormat.put(format, new AtomicReference<>(AdNetwork2.AD_MOB));
        }
        manager.primaryNetwork = AdNetwork2.AD_MOB;
        manager.adMobFallbackThreshold = 2;
        // a late answer from a network the format has left neither counts nor switches
        assertFalse(manager.onAdLoadFailed(activity, AdNetwork2.APPODEAL, AdFormat.BANNER, false));
        assertFalse(manager.onAdLoadFailed(activity, AdNetwork2.AD_MOB, AdFormat.BANNER, false));
        assertTrue(manager.onAdLoadFailed(activity, AdNetwork2.AD_MOB, AdFormat.BANNER, false));
        // AdMob as primary falls back to AppLovin, for the failing format only; its count starts again
        assertEquals(AdNetwork2.APP_LOVIN, manager.getActiveNetwork(AdFormat.BANNER));
        assertEquals(AdNetwork2.AD_MOB, manager.getActiveNetwork(AdFormat.NATIVE));
        assertEquals(0, manager.statsByNetwork.get(AdNetwork2.AD_MOB).intCounts.get(AdFormat.BANNER).get());
        // AppLovin's threshold of 0 turns its switching off
        for (int i = 0; i < 5; i++) {
            assertFalse(manager.onAdLoadFailed(activity, AdNetwork2.APP_LOVIN, AdFormat.BANNER, false));
        }
        // a load resets the count: a success between failures keeps the format where it is
        manager.onAdLoadFailed(activity, AdNetwork2.AD_MOB, AdFormat.NATIVE, false);
        manager.onAdLoaded(AdNetwork2.AD_MOB, AdFormat.NATIVE);
        assertFalse(manager.onAdLoadFailed(activity, AdNetwork2.AD_MOB, AdFormat.NATIVE, false));
    }
}
