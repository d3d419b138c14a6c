package ui.bloodoxygen;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import app.device.AppContext;
import app.pulse.DatabaseQueryTask;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.BloodOxygenEntity;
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

/** The blood-oxygen screens' data: the stored readings by day, week, month and year, and the measuring settings. */
@RunWith(RobolectricTestRunner.class)
public class BloodOxygenViewModelTest {

    @After
    public void close() {
        HealthDb.close();
    }

    private static BloodOxygenEntity reading(long time, int year, int month, int day, int value) {
        return new BloodOxygenEntity(time, year, 1, month, day, 8, 0, value, false);
    }

    @Test
    public void readingsAreListedByDayWeekMonthAndYearAndFollowNewOnes() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        // the watch sync's batch writer: two readings on one day, one a year earlier
        new DatabaseQueryTask(app.getDatabase(), Arrays.asList(
                reading(1000L, 2025, 12, 30, 97),
                reading(5000L, 2026, 1, 14, 95),
                reading(6000L, 2026, 1, 14, 98)), 1).run();

        BloodOxygenViewModel model = new BloodOxygenViewModel(app);
        model.load(null);

        assertEquals(Arrays.asList(new DailyPeriodModel(2026, 1, 14, 0), new DailyPeriodModel(2025, 12, 30, 0)),
                HealthDb.await(model.dailyTracker, l -> true));
        assertEquals(Arrays.asList(new WeeklyPeriodModel(2026, 1, 14, 0), new WeeklyPeriodModel(2025, 12, 30, 0)),
                HealthDb.await(model.weeklyTracker, l -> true));
        assertEquals(Arrays.asList(new MonthlyPeriodModel(2026, 1, -1), new MonthlyPeriodModel(2025, 12, -1)),
                HealthDb.await(model.monthlyTracker, l -> true));
        assertEquals(Arrays.asList(new YearlyPeriodModel(2026, -1), new YearlyPeriodModel(2025, -1)),
                HealthDb.await(model.yearlyTracker, l -> true));

        // a later sync: the day list that the screen observes follows the table
        Observer<Object> screen = value -> { };
        model.dailyTracker.observeForever(screen);
        new DatabaseQueryTask(app.getDatabase(), Arrays.asList(reading(9000L, 2026, 2, 1, 96)), 1).run();
        List days = (List) HealthDb.await(model.dailyTracker, l -> ((List) l).size() == 3);
        assertEquals(new DailyPeriodModel(2026, 2, 1, 0), days.get(0));
        model.dailyTracker.removeObserver(screen);
    }

    @Test
    public void settingsShowTheStoredModeAndFallBackToOff() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        BloodOxygenSettingsViewModel model = new BloodOxygenSettingsViewModel(app);
        model.load(null);
        // nothing stored: off, 7:00 to 22:00 every 10 minutes
        assertEquals("OFF", model.modeValue.getValue());
        assertEquals(R.id.mode_off, model.radioSelection.getValue());
        assertEquals(25200000L, model.startTime.getValue());
        assertEquals(79200000L, model.endTime.getValue());
        assertEquals(10, model.interval.getValue());

        app.getPreferences().putString("pref_blood_oxygen", "TIMED");
        app.getPreferences().putLong("pref_blood_oxygen_time_start", 3600000L);
        BloodOxygenSettingsViewModel timed = new BloodOxygenSettingsViewModel(app);
        timed.load(null);
        assertEquals(R.id.mode_flexible, timed.radioSelection.getValue());
        assertEquals(3600000L, timed.startTime.getValue());

        // a mode this version does not know is kept as text but shown as off
        app.getPreferences().putString("pref_blood_oxygen", "NIGHT");
        BloodOxygenSettingsViewModel unknown = new BloodOxygenSettingsViewModel(app);
        unknown.load(null);
        assertEquals("NIGHT", unknown.modeValue.getValue());
        assertEquals(R.id.mode_off, unknown.radioSelection.getValue());
    }
}
