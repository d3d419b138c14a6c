/*
 * Holds the start time for each of the five export kinds as LiveData. load copies each non-zero
 * saved preference into its LiveData on the calling thread. If any preference is still 0, it hands
 * a SleepTimestampSaver to the database's secondary executor, which derives the missing starts
 * from stored rows.
 */
package app.ui.settings;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.ui.ApplicationViewModel;

import java.util.concurrent.ExecutorService;

public class SleepViewModel extends ApplicationViewModel {

    /**
     * Each field holds a Long. It stays unset until load or SleepTimestampSaver supplies a value,
     * and SleepQueryTask unboxes it.
     */
    public final MutableLiveData activityTime = new MutableLiveData();
    public final MutableLiveData sleepTime = new MutableLiveData();
    public final MutableLiveData pulseTime = new MutableLiveData();
    public final MutableLiveData bloodOxygenTime = new MutableLiveData();
    public final MutableLiveData workoutTime = new MutableLiveData();

    public SleepViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle savedInstanceState) {
        AppContext context = AppContext.INSTANCE;
        AppPreferences preferences = context.getPreferences();
        long activityTimeStart = preferences.getLong("pref_export_activity_time_start", 0L);
        // 0 marks a missing preference and is never stored here, so the LiveData keeps no value
        // instead of holding 0.
        if (activityTimeStart != 0L) {
            activityTime.setValue(activityTimeStart);
        }
        long sleepTimeStart = preferences.getLong("pref_export_sleep_time_start", 0L);
        if (sleepTimeStart != 0L) {
            sleepTime.setValue(sleepTimeStart);
        }
        long pulseTimeStart = preferences.getLong("pref_export_pulse_time_start", 0L);
        if (pulseTimeStart != 0L) {
            pulseTime.setValue(pulseTimeStart);
        }
        long bloodOxygenTimeStart = preferences.getLong("pref_export_blood_oxygen_time_start", 0L);
        if (bloodOxygenTimeStart != 0L) {
            bloodOxygenTime.setValue(bloodOxygenTimeStart);
        }
        long workoutTimeStart = preferences.getLong("pref_export_workout_time_start", 0L);
        if (workoutTimeStart != 0L) {
            workoutTime.setValue(workoutTimeStart);
        }

        // Example: saved values 5000, 0, 7000, 8000 and 9000 fail this check because sleep is 0.
        // The saver then runs and queries only the sleep start.
        if (activityTimeStart != 0L && sleepTimeStart != 0L && pulseTimeStart != 0L && bloodOxygenTimeStart != 0L && workoutTimeStart != 0L) {
            return;
        }

        // Result unused; this call stays ahead of the read of dbHolder.secondary.
        context.getDatabase();
        ExecutorService executor = AppDatabase.dbHolder.secondary;
        SleepTimestampSaver timestampSaver = new SleepTimestampSaver(this, activityTimeStart, sleepTimeStart, pulseTimeStart, bloodOxygenTimeStart, workoutTimeStart);
        executor.execute(timestampSaver);
    }

}
