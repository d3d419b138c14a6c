package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.device.AppContext;
import app.device.MeasurementType;
import app.device.SyncPhase;
import app.ui.AppPagesJobsTest;
import app.workout.WorkoutAdapter;
import app.workout.WorkoutFragment;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.sleep.SleepMainFragment;
import hu.selronia.haylou.hello.ui.step.StepMainFragment;
import hu.selronia.tibowa.db.ActivityType;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.ui.workout.WorkoutMainFragment;
import hu.selronia.tibowa.uimanager.UiHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import testutil.HealthDb;

/** The health pages' jobs, run by taps from the start: their toolbar choices, pulls and a workout's delete. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    private MainActivity activity;

    private MainFragment launch() {
        activity = StartedApp.launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();  // the start's own service calls
        return (MainFragment) StartedApp.shownPage(activity);
    }

    private static SharedPreferences stored() {
        return AppContext.instance.getPreferences(null);
    }

    /** The main screen's button, then on its page the tab of that position and the toolbar item's sub-menu choice. */
    private Toolbar choose(View button, int tab, int item, int choice) {
        button.performClick();
        View page = StartedApp.shownPage(activity).getView();
        find(page, TabLayout.class).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = find(page, Toolbar.class);
        toolbar.getMenu().findItem(item).getSubMenu().performIdentifierAction(choice, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return toolbar;
    }

    /** The system back, to the main screen. */
    private MainFragment back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        return (MainFragment) StartedApp.shownPage(activity);
    }

    /** The main screen's button, then a pull on its page. */
    private Fragment pull(View button) {
        button.performClick();
        Fragment page = StartedApp.shownPage(activity);
        SwipeRefreshLayout layout = find(page.getView(), SwipeRefreshLayout.class);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theStepPagesMeasureItemStoresTheChoiceAndTheToolbarShowsIt() {
        Toolbar toolbar = choose(launch().binding.stepsButton, 0, R.id.menu_step_main_group_icon, R.id.menu_step_main_group_distance);

        assertEquals("DISTANCE", stored().getString("pref_step_chart_tracker_type", null));
        assertEquals(activity.getString(R.string.menu_item_distance), toolbar.getMenu().findItem(R.id.menu_step_main_group_icon).getTitle().toString());
    }

    @Test
    public void theMonthTabsChartItemsOfTheStepSleepAndWorkoutPagesStoreTheCompactChart() {
        choose(launch().binding.stepsButton, 2, R.id.action_menu_view_mode, R.id.action_menu_continuous);
        choose(back().binding.sleepButton, 2, R.id.change_chart_type_menu, R.id.change_chart_to_compact);
        choose(back().binding.workoutAltButton, 2, R.id.action_chart_monthly, R.id.action_chart_monthly_compact);

        SharedPreferences stored = stored();
        assertEquals("COMPACT", stored.getString("pref_step_chart_monthly_type", null));
        assertEquals("COMPACT", stored.getString("pref_sleep_chart_monthly_type", null));
        assertEquals("COMPACT", stored.getString("pref_workout_chart_monthly_type", null));
    }

    @Test
    public void pullingTheStepPagesAsksTheWatchServiceForTheActivity() {
        StepMainFragment page = (StepMainFragment) pull(launch().binding.stepsButton);

        List<Intent> sent = MainScreenJobsTest.sentToService();
        assertEquals(1, sent.size());
        assertEquals("hu.selronia.mibandage.action.FETCH", sent.get(0).getAction());
        assertEquals(MeasurementType.ACTIVITY, sent.get(0).getSerializableExtra("com.example.tibowa.extra.FETCH_TYPE"));
        assertEquals(View.VISIBLE, page.binding.overlay.getVisibility());
    }

    @Test
    public void pullingTheSleepPagesAsksTheWatchServiceForTheSleep() {
        SleepMainFragment page = (SleepMainFragment) pull(launch().binding.sleepButton);

        List<Intent> sent = MainScreenJobsTest.sentToService();
        assertEquals(1, sent.size());
        assertEquals(MeasurementType.SLEEP, sent.get(0).getSerializableExtra("com.example.tibowa.extra.FETCH_TYPE"));
        assertEquals(View.VISIBLE, page.binding.fetchOverlay.getVisibility());

        // the watch service's answer that the fetch has started: the page keeps the waiting clock
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.example.mibandage.action.FETCH_RESULT")
                .putExtra("com.example.tibowa.extra.FETCH_RESULT_STATE", SyncPhase.START));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.baseline_watch_later_black_48, shadowOf(page.binding.statusIcon.getDrawable()).getCreatedFromResId());
        assertEquals(page.getString(R.string.text_fetch_waiting_for_band), page.binding.statusText.getText().toString());
    }

    @Test
    public void aDeletedWorkoutComesBackByTheSnackbarsUndo() throws Exception {
        MainFragment main = launch();
        WorkoutEntity workout = new WorkoutEntity(1000L, 2026, 11, 3, 12, 1000L, 1001000L, ActivityType.WALKING, 800, 560, 30000, 80, 120, 100);
        long id = AppContext.instance.getDatabase().activityDao().insertWorkout(workout);
        main.binding.workoutAltButton.performClick();
        WorkoutAdapter.RowHolder row = (WorkoutAdapter.RowHolder) new AppPagesJobsTest().firstRowOf(activity, WorkoutFragment.class);
        WorkoutFragment tab = (WorkoutFragment) ((WorkoutMainFragment) StartedApp.shownPage(activity)).pagerAdapter.fragmentRef.get();

        UiHelper.lastClickTime = 0L;  // a tap of an earlier test is no double tap
        row.binding.button.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_delete, 0);
        HealthDb.await(tab.viewModel.entityObserver, rows -> ((List<?>) rows).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        View bar = find(tab.getView().getRootView(), Snackbar.SnackbarLayout.class);

        assertNull(AppContext.instance.getDatabase().activityDao().getLatestWorkout());
        assertEquals(tab.getString(R.string.snackbar_deleted), ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        HealthDb.await(tab.viewModel.entityObserver, rows -> ((List<?>) rows).size() == 1);
        assertEquals(id, AppContext.instance.getDatabase().activityDao().getLatestWorkout().id);
    }

    /** The first view of that class under the root (the root itself included). */
    static <T extends View> T find(View root, Class<T> kind) {
        if (kind.isInstance(root)) return kind.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void close() {
        HealthDb.close();
    }
}
