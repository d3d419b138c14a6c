package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdNetwork;
import hu.selronia.tibowa.uimanager.AdsHolder;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.device.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK from the start: it starts once the consent is settled, on the network the remote config names. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementJobsTest {

    /** A new process: no consent asked yet; the ad manager has chosen no network. */
    @Before
    public void newProcess() {
        hu.selronia.tibowa.uimanager.AdGate.gate.initialized.set(false);
        hu.selronia.tibowa.uimanager.AdGate.gate.initStarted.set(false);
        AdsHolder.manager.networkByFormat.clear();
        AdsHolder.manager.sdkInitialized.set(false);
    }

    /** Unpaid, the first start settles the consent only; the user leaves the app and comes back: the ad SDK starts. */
    static MainActivity startAndReturn(java.util.concurrent.atomic.AtomicBoolean networkStarted) throws InterruptedException {
        MainActivity activity = StartedApp.launch();
        StartedApp.controller.pause().stop().restart().start().resume();
        for (int i = 0; i < 40 && !networkStarted.get(); i++) {
            Thread.sleep(25); // the SDK starts on its own thread and answers on the main one
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void afterTheConsentTheSdkStartsAndTheManagerChoosesItsNetwork() throws InterruptedException {
        AdManager manager = AdsHolder.manager;
        MainActivity activity = startAndReturn(manager.adMobInitialized);
        // the consent read at the first start (UMP: not required here) is stored for the install
        assertEquals("NOT_REQUIRED", activity.preferences.getString("pref_consent_status", null));
        assertTrue(manager.sdkInitialized.get() && manager.adMobInitialized.get());
        assertEquals(AdNetwork.AD_MOB, manager.getActiveNetwork(AdFormat.INTERSTITIAL));

        // the pages reached from the start ask for no banner: the workout page's ad slot holds only its hidden indicator
        ((MainFragment) StartedApp.shownPage(activity)).binding.workoutAltButton.performClick();
        android.view.ViewGroup slot = StartedApp.shownPage(activity).getView().findViewById(hu.selronia.haylou.hello.R.id.ad_holder);
        assertEquals(1, slot.getChildCount());
        assertEquals(android.view.View.GONE, slot.getChildAt(0).getVisibility());
    }

    @Test
    public void withAppodealAsPrimaryNetworkItStartsWithTheConsentTheAppSettled() throws InterruptedException {
        AdManager manager = AdsHolder.manager;
        appodealPrimary();
        try {
            startAndReturn(manager.appodealInitialized);
            assertEquals(AdNetwork.APPODEAL, manager.getActiveNetwork(AdFormat.INTERSTITIAL));
            assertTrue(manager.sdkInitialized.get());
            // Appodeal reads the consent that the app's start settled through UMP
            assertEquals("UmpConsentInformation(status=NotRequired, type=Ump)", com.appodeal.consent.ConsentManager.getConsentInformation().toString());
        } finally {
            defaultNetworks();
        }
    }

    /** The remote config names Appodeal as the primary network. */
    static void appodealPrimary() {
        AppContext.instance.getRemoteConfig().setDefaultsAsync(Map.of("ad_network_primary", "appodeal"));
    }

    /** The next process starts with the default network and the SDK's own defaults: every type caches itself. */
    void defaultNetworks() {
        AppContext.instance.getRemoteConfig().setDefaultsAsync(Map.of("ad_network_primary", ""));
        com.appodeal.ads.Appodeal.setAutoCache(com.appodeal.ads.Appodeal.INTERSTITIAL | com.appodeal.ads.Appodeal.REWARDED_VIDEO, true);
        newProcess();
    }

    @Test
    public void aFormatMovesToTheNextNetworkOnlyAfterItsOwnNetworksThresholdOfFailures() {
        MainActivity activity = StartedApp.launch();
        AdManager manager = new AdManager();
        for (AdFormat format : AdFormat.values()) {
            manager.networkByFormat.put(format, new AtomicReference<>(AdNetwork.AD_MOB));
        }
        manager.primaryNetwork = AdNetwork.AD_MOB;
        manager.adMobFallbackThreshold = 2;
        // a late answer from a network the format has left neither counts nor switches
        assertFalse(manager.onAdLoadFailed(activity, AdNetwork.APPODEAL, AdFormat.BANNER, false));
        assertFalse(manager.onAdLoadFailed(activity, AdNetwork.AD_MOB, AdFormat.BANNER, false));
        assertTrue(manager.onAdLoadFailed(activity, AdNetwork.AD_MOB, AdFormat.BANNER, false));
        // AdMob as primary falls back to AppLovin, for the failing format only; its count starts again
        assertEquals(AdNetwork.APP_LOVIN, manager.getActiveNetwork(AdFormat.BANNER));
        assertEquals(AdNetwork.AD_MOB, manager.getActiveNetwork(AdFormat.NATIVE));
        assertEquals(0, manager.statsByNetwork.get(AdNetwork.AD_MOB).intCounts.get(AdFormat.BANNER).get());
        // AppLovin's threshold of 0 turns its switching off
        for (int i = 0; i < 5; i++) {
            assertFalse(manager.onAdLoadFailed(activity, AdNetwork.APP_LOVIN, AdFormat.BANNER, false));
        }
        // a load resets the count: a success between failures keeps the format where it is
        manager.onAdLoadFailed(activity, AdNetwork.AD_MOB, AdFormat.NATIVE, false);
        manager.onAdLoaded(AdNetwork.AD_MOB, AdFormat.NATIVE);
        assertFalse(manager.onAdLoadFailed(activity, AdNetwork.AD_MOB, AdFormat.NATIVE, false));
    }
}
