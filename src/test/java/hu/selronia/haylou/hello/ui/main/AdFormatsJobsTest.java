package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.workout.WorkoutMainFragment;
import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdNetwork2;
import hu.selronia.tibowa.uimanager.AdsHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad formats a page reached from the start asks for: the request reaches the network's stand-in and its no fill comes back through the app. */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsJobsTest {

    /** A new process before, and after, so that later tests start with no ad SDK (as AdPlacementJobsTest). */
    @Before
    @After
    public void newProcess() {
        new AdPlacementJobsTest().newProcess();
    }

    @Test
    public void theWorkoutPageAsksForABannerWhoseNoFillReachesTheManagerAndHidesTheSlotsIndicator() throws InterruptedException {
        AdManager manager = AdsHolder.manager;
        MainActivity activity = AdPlacementJobsTest.startAndReturn(manager.adMobInitialized);

        ((MainFragment) StartedApp.shownPage(activity)).binding.workoutAltButton.performClick();
        WorkoutMainFragment page = (WorkoutMainFragment) StartedApp.shownPage(activity);

        // the first unit's no fill comes back through the banner's listener and the second unit is asked, whose no fill
        // counts; the slot keeps the empty banner and hides its loading indicator
        assertEquals(1, manager.statsByNetwork.get(AdNetwork2.AD_MOB).intCounts.get(AdFormat.BANNER).get());
        assertTrue(manager.lastSwitchTime > 0);
        ViewGroup slot = page.getView().findViewById(R.id.ad_holder);
        assertSame(slot, page.bannerAd.createAdView().getParent());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_loading_indicator).getVisibility());
    }

    @Test
    public void withAppodealTheWorkoutPagesBannerIsShownInTheSlotAndTheSdksNoFillsReachTheManager() throws InterruptedException {
        AdManager manager = AdsHolder.manager;
        AdPlacementJobsTest.appodealPrimary();
        try {
            MainActivity activity = AdPlacementJobsTest.startAndReturn(manager.appodealInitialized);
            ((MainFragment) StartedApp.shownPage(activity)).binding.workoutAltButton.performClick();
            WorkoutMainFragment page = (WorkoutMainFragment) StartedApp.shownPage(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the show is posted once the page's list is laid out

            // Appodeal's banner view sits in the slot and is made visible for the show at the super placement
            ViewGroup slot = page.getView().findViewById(R.id.ad_holder);
            assertSame(slot, page.bannerAd.createAdView().getParent());
            assertEquals(View.VISIBLE, page.bannerAd.createAdView().getVisibility());
            // the SDK's auto-cache asks again while the page is open (as Appodeal does): the super placement's no fill
            // moves the slot to the regular placement, whose no fill counts and hides the slot's indicator
            for (int round = 0; round < 2; round++) {
                Appodeal.cache(activity, Appodeal.BANNER_VIEW);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertEquals(1, manager.statsByNetwork.get(AdNetwork2.APPODEAL).intCounts.get(AdFormat.BANNER).get());
            assertEquals(View.GONE, slot.findViewById(R.id.ad_loading_indicator).getVisibility());
        } finally {
            new AdPlacementJobsTest().defaultNetworks();
        }
    }
}
