/*
 * View model for the blood oxygen settings sheet that copies stored preferences into LiveData
 * fields for the sheet to observe. load reads the mode string and maps it to a radio button id,
 * then reads the start time, end time and interval with their defaults. It sets loading to TRUE
 * before any value is pushed.
 */
package ui.bloodoxygen;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class BloodOxygenSettingsViewModel extends ApplicationViewModel {

    /**
     * Holds the id of a mode radio button; SettingObserver maps a changed id back into modeValue.
     */
    public final MutableLiveData radioSelection = new MutableLiveData();

    /**
     * Holds the raw mode string, which is "OFF", "ALL_DAY" or "TIMED" when it is recognised.
     */
    public final MutableLiveData modeValue = new MutableLiveData();

    public final MutableLiveData startTime = new MutableLiveData();

    public final MutableLiveData endTime = new MutableLiveData();

    public final MutableLiveData interval = new MutableLiveData();

    public BloodOxygenSettingsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle savedInstanceState) {
        // Loading is raised before the values below are pushed; SettingObserver writes the time
        // fields only while it is set.
        loading.setValue(Boolean.TRUE);

        final AppPreferences prefs = AppContext.INSTANCE.getPreferences();

        String value = prefs.getString("pref_blood_oxygen", null);
        // A missing preference falls back to "OFF", but an unrecognised stored string is kept as
        // it is here.
        modeValue.setValue(value != null ? value : "OFF");

        if (value != null) {
            switch (value) {
                case "OFF": {
                    radioSelection.setValue(R.id.mode_off);
                    break;
                }
                case "ALL_DAY": {
                    radioSelection.setValue(R.id.mode_on);
                    break;
                }
                case "TIMED": {
                    radioSelection.setValue(R.id.mode_flexible);
                    break;
                }
                // Unrecognised strings select the off button while modeValue keeps the raw string.
                default: {
                    radioSelection.setValue(R.id.mode_off);
                }
            }
        } else {
            radioSelection.setValue(R.id.mode_off);
        }

        // The defaults are in milliseconds: 25200000 ms is 7 hours and 79200000 ms is 22 hours.
        startTime.setValue(prefs.getLong("pref_blood_oxygen_time_start", 25200000L));
        endTime.setValue(prefs.getLong("pref_blood_oxygen_time_end", 79200000L));
        // The interval defaults to 10. SettingObserver looks this value up in
        // R.array.intervalValues to position the picker.
        interval.setValue(prefs.getInt("pref_blood_oxygen_time_interval", 10));
    }

}
