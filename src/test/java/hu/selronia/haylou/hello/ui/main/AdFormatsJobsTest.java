package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.workout.WorkoutMainFragment;
import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdsHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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
    public void theWorkoutPageAsksForABannerWhoseNoFillMovesItToTheSecondAdUnit() throws InterruptedException {
        AdManager manager = AdsHolder.manager;
        MainActivity activity = AdPlacementJobsTest.startAndReturn(manager.adMobInitialized);

        ((MainFragment) StartedApp.shownPage(activity)).binding.workoutAltButton.performClick();
        WorkoutMainFragment page = (WorkoutMainFragment) StartedApp.shownPage(activity);

        // the first unit's no fill comes back through the banner's listener: that banner leaves the slot, the first unit
        // rests (the switch time is stamped) and the slot holds the second unit's banner, asked in its turn
        assertTrue(manager.lastSwitchTime > 0);
        ViewGroup slot = page.getView().findViewById(R.id.ad_holder);
        assertEquals(1, slot.getChildCount());
        assertSame(page.bannerAd.createAdView(), slot.getChildAt(0));
        assertFalse(page.bannerAd.cacheOnly);
    }
}
