package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.device.AppContext;
import app.device.MeasurementType;
import app.device.SyncPhase;
import app.ui.AppPagesJobsTest;
import app.workout.WorkoutAdapter;
import app.workout.WorkoutFragment;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.sleep.SleepDailyFragment;
import hu.selronia.haylou.hello.ui.sleep.SleepMainFragment;
import hu.selronia.haylou.hello.ui.sleep.SleepWeeklyFragment;
import hu.selronia.haylou.hello.ui.step.StepMainFragment;
import hu.selronia.haylou.hello.ui.step.StepWeeklyFragment;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.ActivityType;
import hu.selronia.tibowa.db.BatchDaoAction;
import hu.selronia.tibowa.db.BatchStatement;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;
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
import unnamed.ChartItemBinding;
import unnamed.DailyChartData;
import unnamed.SleepSummaryModel;
import unnamed.SleepWeeklyItem;

/** The health pages' jobs, run by taps from the start: their toolbar choices, pulls, the sleep day and week tabs and a workout's delete. */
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
        // with no watch paired, the day, week and month tabs chart the choice
        StepMainFragment.StepPagerAdapter tabs = ((StepMainFragment) StartedApp.shownPage(activity)).pagerAdapter;
        assertEquals("DISTANCE", tabs.dailyFragmentRef.get().adapter.chartType);
        assertEquals("DISTANCE", tabs.weeklyFragmentRef.get().adapter.trackerType);
        assertEquals("DISTANCE", tabs.monthlyFragmentRef.get().monthAdapter.trackerType);
    }

    @Test
    public void theStepWeekTabListsAWeekOnceWithItsDays() throws Exception {
        MainFragment main = launch();
        // as the watch fetch stores its records: Monday 987 steps, Wednesday 4321, in one week
        DataDao dao = AppContext.instance.getDatabase().activityDao();
        DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, Arrays.asList(
                fetched(2026, Calendar.DECEMBER, 14, 987), fetched(2026, Calendar.DECEMBER, 16, 4321)), 5));

        main.binding.stepsButton.performClick();
        find(StartedApp.shownPage(activity).getView(), TabLayout.class).getTabAt(1).select();
        ChartItemBinding row = ((StepWeeklyFragment.StepChartAdapter.ChartViewHolder)
                new AppPagesJobsTest().firstRowOf(activity, StepWeeklyFragment.class)).binding;
        StepWeeklyFragment.StepChartAdapter weeks = ((StepMainFragment) StartedApp.shownPage(activity)).pagerAdapter.weeklyFragmentRef.get().adapter;

        assertEquals(1, weeks.getItemCount());
        DailyChartData week = (DailyChartData) weeks.snapshot().get(0);
        assertEquals(987, week.dayData.get(Calendar.MONDAY).value);
        assertEquals(4321, week.dayData.get(Calendar.WEDNESDAY).value);
        assertEquals(week.dateRange, row.labelText.getText().toString());
    }

    @Test
    public void theStepWeekTabChartsADayStoredWhileItIsShown() throws Exception {
        MainFragment main = launch();
        DataDao dao = AppContext.instance.getDatabase().activityDao();
        DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, Arrays.asList(fetched(2026, Calendar.DECEMBER, 14, 987)), 5));
        main.binding.stepsButton.performClick();
        find(StartedApp.shownPage(activity).getView(), TabLayout.class).getTabAt(1).select();
        AppPagesJobsTest pages = new AppPagesJobsTest();
        pages.firstRowOf(activity, StepWeeklyFragment.class);

        // a later fetch stores the Wednesday of the same week
        DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, Arrays.asList(fetched(2026, Calendar.DECEMBER, 16, 4321)), 5));
        ChartItemBinding row = null;
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            row = ((StepWeeklyFragment.StepChartAdapter.ChartViewHolder) pages.firstRowOf(activity, StepWeeklyFragment.class)).binding;
            if (row.chartsView.dayData.containsKey(Calendar.WEDNESDAY)) break;
        }

        assertEquals(4321, row.chartsView.dayData.get(Calendar.WEDNESDAY).value);
    }

    /** An activity record as the watch fetch makes it (DataFetcher): at noon of the day, its week of the year, month from 1. */
    private static ActivityEntity fetched(int year, int month, int day, int steps) {
        Calendar at = Calendar.getInstance();
        at.clear();
        at.set(year, month, day, 12, 0);
        return new ActivityEntity(at.getTimeInMillis(), at.get(Calendar.YEAR), at.get(Calendar.WEEK_OF_YEAR),
                at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), steps, 0, 0);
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
        AppContext.instance.getDatabase().activityDao().insertRecords(Arrays.asList(  // its pulse samples, as the workout fetch stores them
                new WorkoutValueEntity(0L, id, 1000L, 2026, 45, 11, 3, 0, 0, "HEART_RATE", 80, 500000L),
                new WorkoutValueEntity(0L, id, 501000L, 2026, 45, 11, 3, 0, 8, "HEART_RATE", 100, 500000L)));
        main.binding.workoutAltButton.performClick();
        WorkoutAdapter.RowHolder row = (WorkoutAdapter.RowHolder) new AppPagesJobsTest().firstRowOf(activity, WorkoutFragment.class);
        assertEquals("90", row.binding.label1.getText().toString());  // the samples' average pulse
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
        back().binding.workoutAltButton.performClick();
        row = (WorkoutAdapter.RowHolder) new AppPagesJobsTest().firstRowOf(activity, WorkoutFragment.class);
        assertEquals(2, AppContext.instance.getDatabase().activityDao().getEntriesAfter(id).size());
        assertEquals("90", row.binding.label1.getText().toString());
    }

    private static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    /** Two nights (3 and 4 March 2026, a Tuesday and a Wednesday) with their phases, stored as the sleep fetch stores them. */
    private static void storeTwoNights() {
        DataDao dao = AppContext.instance.getDatabase().activityDao();
        SleepEntity first = new SleepEntity(at(3, 23), 2026, 10, 3, 3, at(3, 23), at(4, 6));
        SleepEntity second = new SleepEntity(at(4, 22), 2026, 10, 3, 4, at(4, 22), at(5, 7));
        first.id = dao.insertSleep(first);
        second.id = dao.insertSleep(second);
        List<SleepValueEntity> phases = Arrays.asList(
                new SleepValueEntity(0L, first.id, at(3, 23), 2026, 10, 3, 3, 23, 0, "LIGHT", 7 * 3600000L),
                new SleepValueEntity(0L, second.id, at(4, 22), 2026, 10, 3, 4, 22, 0, "LIGHT", 3 * 3600000L),
                new SleepValueEntity(0L, second.id, at(5, 1), 2026, 10, 3, 5, 1, 0, "DEEP", 6 * 3600000L));
        DBUtil.performBlocking(dao.database, false, true, new BatchStatement(dao, phases, 5));
    }

    /** The sleep page's tab of that position, once it lists its first row. */
    private RecyclerView.ViewHolder sleepTabRow(int tab, Class<? extends Fragment> tabClass) throws Exception {
        launch().binding.sleepButton.performClick();
        find(StartedApp.shownPage(activity).getView(), TabLayout.class).getTabAt(tab).select();
        return new AppPagesJobsTest().firstRowOf(activity, tabClass);
    }

    @Test
    public void theSleepDayCardChartsTheNightFromItsStartToItsEnd() throws Exception {
        storeTwoNights();
        SleepDailyFragment.PeriodAdapter.PeriodViewHolder row =
                (SleepDailyFragment.PeriodAdapter.PeriodViewHolder) sleepTabRow(0, SleepDailyFragment.class);

        SleepSummaryModel card = row.binding.chartView.activityPeriodModels;
        assertEquals(at(4, 22), card.period.timeStart);  // the newest night first
        assertEquals(at(5, 7), card.period.timeEnd);
        assertEquals(2, card.activities.size());
    }

    @Test
    public void theSleepWeekTabListsTheWeekOfTheStoredNights() throws Exception {
        storeTwoNights();
        SleepWeeklyFragment.WeeklyAdapter.WeeklyViewHolder row =
                (SleepWeeklyFragment.WeeklyAdapter.WeeklyViewHolder) sleepTabRow(1, SleepWeeklyFragment.class);

        assertNotNull(row);
        SleepWeeklyItem week = row.binding.item;
        assertEquals(7 * 3600000L, week.entries.get(Calendar.TUESDAY).getTime());
        assertEquals(9 * 3600000L, week.entries.get(Calendar.WEDNESDAY).getTime());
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
