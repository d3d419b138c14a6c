/*
 * Observes one export start-time LiveData and saves each new value to AppPreferences under the
 * same keys that SleepViewModel.load and ExportClickListener read. timeType picks the key: 0 is
 * sleep, 1 pulse, 2 blood oxygen, 3 workout, and any other value is activity. A value is written
 * only while the fragment's view model reports isLoading() as true.
 */
package app.ui.settings;

import androidx.lifecycle.Observer;

import app.device.AppPreferences;

public final class TimestampObserver implements Observer {
    public final int timeType;
    public final ExportDataFragment owner;

    public TimestampObserver(ExportDataFragment owner, int timeType) {
        this.timeType = timeType;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object timestamp) {
        int timeType = this.timeType;
        // The observed LiveData must carry Long values, as the fields of SleepViewModel do; any
        // other type throws ClassCastException here.
        Long longTimestamp = (Long) timestamp;
        switch (timeType) {
            case 0: {
                ExportDataFragment fragment = owner;
                SleepViewModel viewModel = fragment.viewModel;
                boolean loading = viewModel.isLoading();
                // When isLoading() is false nothing is written, so that change is not saved and
                // load will read the older preference next time.
                if (loading) {
                    AppPreferences prefs = fragment.getPrefs();
                    prefs.putLong("pref_export_sleep_time_start", longTimestamp);
                    break;
                }
                break;
            }
            case 1: {
                ExportDataFragment fragment = owner;
                SleepViewModel viewModel = fragment.viewModel;
                boolean loading = viewModel.isLoading();
                if (loading) {
                    AppPreferences prefs = fragment.getPrefs();
                    prefs.putLong("pref_export_pulse_time_start", longTimestamp);
                    break;
                }
                break;
            }
            case 2: {
                ExportDataFragment fragment = owner;
                SleepViewModel viewModel = fragment.viewModel;
                boolean loading = viewModel.isLoading();
                if (loading) {
                    AppPreferences prefs = fragment.getPrefs();
                    prefs.putLong("pref_export_blood_oxygen_time_start", longTimestamp);
                    break;
                }
                break;
            }
            case 3: {
                ExportDataFragment fragment = owner;
                SleepViewModel viewModel = fragment.viewModel;
                boolean loading = viewModel.isLoading();
                if (loading) {
                    AppPreferences prefs = fragment.getPrefs();
                    prefs.putLong("pref_export_workout_time_start", longTimestamp);
                    break;
                }
                break;
            }
            default: {
                ExportDataFragment fragment = owner;
                SleepViewModel viewModel = fragment.viewModel;
                boolean loading = viewModel.isLoading();
                if (loading) {
                    AppPreferences prefs = fragment.getPrefs();
                    prefs.putLong("pref_export_activity_time_start", longTimestamp);
                    break;
                }
                break;
            }
        }
    }
}
