package app.charts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;

import app.bloodpressure.BloodPressureViewModel;
import app.device.AppContext;
import app.device.AppPreferences;
import app.pulse.DatabaseQueryTask;
import app.pulse.MonthlyChartsViewModel;
import app.pulse.PulseSettingsViewModel;
import app.sleep.SleepViewModel;
import app.workout.WorkoutViewModel;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.ActivityType;
import hu.selronia.tibowa.db.BatchDaoAction;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.model.WeeklyPeriodModel;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.HealthDb;
import watchface.YearlyPeriodModel;

/** The step, sleep, pulse, blood-pressure and workout screens' data as their view models read the health tables. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensViewModelTest {

    private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

    @After
    public void close() {
        HealthDb.close();
    }

    private static List list(LiveData live) {
        return (List) HealthDb.await(live, l -> true);
    }

    @Test
    public void stepsByDayMonthAndYear() {
        DataDao dao = app.getDatabase().activityDao();
        // the sync's activity batch (the writer the device code runs)
        DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, Arrays.asList(
                new ActivityEntity(1000L, 2025, 52, 12, 31, 9, 0, 500, 350, 20),
                new ActivityEntity(5000L, 2026, 3, 1, 15, 9, 0, 800, 560, 30),
                new ActivityEntity(6000L, 2026, 3, 1, 15, 10, 0, 300, 210, 10)), 5));

        ChartsViewModel model = new ChartsViewModel(app);
        model.load(null);
        assertEquals(Arrays.asList(new DailyPeriodModel(2026, 1, 15, 0), new DailyPeriodModel(2025, 12, 31, 0)), list(model.dailyObserver));
        assertEquals(Arrays.asList(new MonthlyPeriodModel(2026, 1, -1), new MonthlyPeriodModel(2025, 12, -1)), list(model.monthlyObserver));
        assertEquals(Arrays.asList(new YearlyPeriodModel(2026, -1), new YearlyPeriodModel(2025, -1)), list(model.yearlyObserver));
    }

    @Test
    public void sleepListsEachNightWithItsRecord() {
        DataDao dao = app.getDatabase().activityDao();
        long first = dao.insertSleep(new SleepEntity(1000L, 2026, 2, 1, 8, 900L, 1000L));
        long second = dao.insertSleep(new SleepEntity(2000L, 2026, 2, 1, 9, 1900L, 2000L));

        SleepViewModel model = new SleepViewModel(app);
        model.load(null);
        List nights = list(model.hourlySleepData);
        assertEquals(2, nights.size());
        // newest night first, each with the record it opens
        assertEquals(second, ((DailyPeriodModel) nights.get(0)).id);
        assertEquals(first, ((DailyPeriodModel) nights.get(1)).id);
        assertEquals(Arrays.asList(new WeeklyPeriodModel(2026, 1, 9, 0), new WeeklyPeriodModel(2026, 1, 8, 0)), list(model.weeklySleepData));
        assertEquals(Arrays.asList(new MonthlyPeriodModel(2026, 1, -1)), list(model.monthlySleepData));
    }

    @Test
    public void pulseByDayWeekAndMonth() {
        new DatabaseQueryTask(app.getDatabase(), Arrays.asList(
                new PulseEntity(1000L, 2026, 5, 1, 30, 7, 0, 64, false),
                new PulseEntity(9000L, 2026, 6, 2, 2, 7, 0, 71, false)), 0).run();

        MonthlyChartsViewModel model = new MonthlyChartsViewModel(app);
        model.load(null);
        assertEquals(Arrays.asList(new DailyPeriodModel(2026, 2, 2, 0), new DailyPeriodModel(2026, 1, 30, 0)), list(model.pulseRecords));
        assertEquals(Arrays.asList(new WeeklyPeriodModel(2026, 2, 2, 0), new WeeklyPeriodModel(2026, 1, 30, 0)), list(model.pulseRecordsSince));
        assertEquals(Arrays.asList(new MonthlyPeriodModel(2026, 2, -1), new MonthlyPeriodModel(2026, 1, -1)), list(model.pulseRecordsByType));
    }

    @Test
    public void pulseSettingsShowDefaultsThenTheStoredChoice() {
        PulseSettingsViewModel defaults = new PulseSettingsViewModel(app);
        defaults.load(null);
        assertEquals("OFF", defaults.pulseMode.getValue());
        assertEquals(Integer.valueOf(R.id.radio_button_pulse_off), defaults.pulseModeLabel.getValue());
        assertEquals(Long.valueOf(25200000L), defaults.pulseTimeStart.getValue());
        assertEquals(Integer.valueOf(R.id.radio_button_disable), defaults.pulseEnabledLabel.getValue());
        assertArrayEquals(new int[]{62, 102}, defaults.heartRateRange.getValue());

        app.getPreferences().putString("pref_pulse", "TIMED");
        app.getPreferences().putBoolean(AppPreferences.PULSE_FLAG_KEY, true);
        app.getPreferences().putInt("pref_pulse_heart_rate_high", 120);
        PulseSettingsViewModel stored = new PulseSettingsViewModel(app);
        stored.load(null);
        assertEquals(Integer.valueOf(R.id.radio_button_pulse_timed), stored.pulseModeLabel.getValue());
        assertEquals(Integer.valueOf(R.id.radio_button_enable), stored.pulseEnabledLabel.getValue());
        assertArrayEquals(new int[]{62, 120}, stored.heartRateRange.getValue());
    }

    @Test
    public void bloodPressureByDayMonthAndYear() {
        new DatabaseQueryTask(app.getDatabase(), Arrays.asList(
                new BloodPressureEntity(1000L, 2025, 48, 11, 27, 8, 0, 128, 84, false),
                new BloodPressureEntity(5000L, 2026, 10, 3, 3, 8, 0, 121, 79, false)), 2).run();

        BloodPressureViewModel model = new BloodPressureViewModel(app);
        model.load(null);
        assertEquals(Arrays.asList(new DailyPeriodModel(2026, 3, 3, 0), new DailyPeriodModel(2025, 11, 27, 0)), list(model.entriesObserver));
        assertEquals(Arrays.asList(new MonthlyPeriodModel(2026, 3, -1), new MonthlyPeriodModel(2025, 11, -1)), list(model.chartObserver));
        assertEquals(Arrays.asList(new YearlyPeriodModel(2026, -1), new YearlyPeriodModel(2025, -1)), list(model.rangeObserver));
    }

    @Test
    public void workoutsListEachSessionAndTheCalendarDaysAndMonths() {
        DataDao dao = app.getDatabase().activityDao();
        long morning = dao.insertWorkout(new WorkoutEntity(1000L, 2026, 11, 3, 12, 1000L, 2000L, ActivityType.WALKING, 800, 560, 30, 80, 120, 100));
        long evening = dao.insertWorkout(new WorkoutEntity(9000L, 2026, 11, 3, 12, 9000L, 9500L, ActivityType.OUTDOOR_RUNNING, 100, 70, 4, 90, 150, 130));

        WorkoutViewModel model = new WorkoutViewModel(app);
        model.load(null);
        List sessions = list(model.entityObserver);
        // one row a session, the latest start first
        assertEquals(2, sessions.size());
        assertEquals(evening, ((DailyPeriodModel) sessions.get(0)).id);
        assertEquals(morning, ((DailyPeriodModel) sessions.get(1)).id);
        assertEquals(Arrays.asList(new WeeklyPeriodModel(2026, 3, 12, 0)), list(model.summaryObserver));
        assertEquals(Arrays.asList(new MonthlyPeriodModel(2026, 3, -1)), list(model.settingsObserver));
    }
}
