package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.device.AppContext;
import app.pulse.DatabaseQueryTask;

import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.InvalidationServiceBinding;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.HealthDb;

/** The export screen's start times: the stored ones, else the earliest record of each kind, else none. */
@RunWith(RobolectricTestRunner.class)
public class SleepViewModelTest {

    @After
    public void close() {
        HealthDb.close();
    }

    @Test
    public void startTimesComeFromTheSettingsOrTheEarliestRecord() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        app.getPreferences().putLong("pref_export_activity_time_start", 1234L);
        // the watch sync's batch writer: two blood-oxygen readings
        new DatabaseQueryTask(app.getDatabase(), Arrays.asList(
                new BloodOxygenEntity(7000L, 2026, 1, 1, 14, 8, 0, 95, false),
                new BloodOxygenEntity(3000L, 2026, 1, 1, 13, 8, 0, 97, false)), 1).run();

        SleepViewModel model = new SleepViewModel(app);
        model.load(null);

        assertEquals(1234L, model.activityTime.getValue());
        assertEquals(3000L, HealthDb.await(model.bloodOxygenTime, v -> true));
        // no sleep, pulse or workout records: nothing to start from
        assertNull(model.sleepTime.getValue());
        assertNull(model.pulseTime.getValue());
        assertNull(model.workoutTime.getValue());
    }
}
