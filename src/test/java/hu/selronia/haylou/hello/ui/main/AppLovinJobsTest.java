package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.device.AppContext;

import com.applovin.mediation.ads.MaxAdView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.workout.WorkoutMainFragment;
import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdNetwork2;
import hu.selronia.tibowa.uimanager.AdsHolder;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppLovin MAX as the remote config's primary network: its SDK starts through its stand-in and its no fills reach the ad manager. */
@RunWith(RobolectricTestRunner.class)
public class AppLovinJobsTest {

    @Before
    public void appLovinPrimary() {
        new AdPlacementJobsTest().newProcess();
        AppContext.instance.getRemoteConfig().setDefaultsAsync(Map.of("ad_network_primary", "app_lovin"));
    }

    @After
    public void defaults() {
        AppContext.instance.getRemoteConfig().setDefaultsAsync(Map.of("ad_network_primary", ""));
        new AdPlacementJobsTest().newProcess();
    }

    @Test
    public void theInterstitialAndTheWorkoutPagesBannerReportNoFillThroughMaxsListeners() throws InterruptedException {
        AdManager manager = AdsHolder.manager;
        MainActivity activity = AdPlacementJobsTest.startAndReturn(manager.appLovinInitialized);
        assertTrue(manager.appLovinInitialized.get());
        assertEquals(AdNetwork2.APP_LOVIN, manager.getActiveNetwork(AdFormat.INTERSTITIAL));

        // the first unit's no fill loads the second, whose no fill counts
        assertFalse(activity.loadInterstitialAd(false, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.statsByNetwork.get(AdNetwork2.APP_LOVIN).intCounts.get(AdFormat.INTERSTITIAL).get());

        ((MainFragment) StartedApp.shownPage(activity)).binding.workoutAltButton.performClick();
        ViewGroup slot = ((WorkoutMainFragment) StartedApp.shownPage(activity)).getView().findViewById(R.id.ad_holder);
        assertEquals(1, manager.statsByNetwork.get(AdNetwork2.APP_LOVIN).intCounts.get(AdFormat.BANNER).get());
        assertTrue(slot.getChildAt(1) instanceof MaxAdView);
        assertEquals(View.GONE, slot.findViewById(R.id.ad_loading_indicator).getVisibility());
    }
}
