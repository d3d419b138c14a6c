/*
 * Loads the stored pulse-monitoring preferences into LiveData fields for the pulse settings UI.
 * The constructor sets nothing, so the fields stay empty until load runs. load reads one map built
 * from AppPreferences.PULSE_DEFAULTS and publishes the mode, the enabled flag, the time windows
 * and the heart-rate limits. Alongside the raw mode and flag it also publishes the matching
 * radio-button ids, so the view can check the right option without mapping strings itself.
 */
package app.pulse;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class PulseSettingsViewModel extends ApplicationViewModel {

    public final MutableLiveData<Integer> pulseModeLabel = new MutableLiveData<>();
    public final MutableLiveData<Integer> pulseEnabledLabel = new MutableLiveData<>();
    public final MutableLiveData<String> pulseMode = new MutableLiveData<>();
    public final MutableLiveData<Long> pulseTimeStart = new MutableLiveData<>();
    public final MutableLiveData<Long> pulseTimeEnd = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pulseEnabled = new MutableLiveData<>();
    public final MutableLiveData<int[]> heartRateRange = new MutableLiveData<>();
    public final MutableLiveData<Long> heartRateTimeStart = new MutableLiveData<>();
    public final MutableLiveData<Long> heartRateTimeEnd = new MutableLiveData<>();

    public PulseSettingsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Publishes the values with setValue, so it must run on the main thread.
     */
    @Override
    public final void load(Bundle arguments) {
        ArrayMap<String, Object> preferences = AppContext.instance.getPreferences().buildMap(AppPreferences.PULSE_DEFAULTS);
        String pref_pulse = (String) preferences.get("pref_pulse");
        // A missing mode is published as "OFF", in line with the off radio button chosen below.
        pulseMode.setValue(pref_pulse != null ? pref_pulse : "OFF");

        // resource ids of the option matching the stored pulse mode
        if (pref_pulse != null) {
            // "ALL_DAY" and "TIMED" select their own buttons. Any other string, for example "OFF"
            // or an unrecognised value, selects the off button.
            switch (pref_pulse) {
                case "ALL_DAY":
                    pulseModeLabel.setValue(R.id.radio_button_pulse_all_day);
                    break;
                case "TIMED":
                    pulseModeLabel.setValue(R.id.radio_button_pulse_timed);
                    break;
                default:
                    pulseModeLabel.setValue(R.id.radio_button_pulse_off);
                    break;
            }
        } else {
            pulseModeLabel.setValue(R.id.radio_button_pulse_off);
        }

        // Time values are cast to Long, so a stored value of another type throws
        // ClassCastException. A missing key is published as null.
        pulseTimeStart.setValue((Long) preferences.get("pref_pulse_time_start"));
        pulseTimeEnd.setValue((Long) preferences.get("pref_pulse_time_end"));
        pulseEnabled.setValue((Boolean) preferences.get(AppPreferences.PULSE_FLAG_KEY));
        // getValue is unboxed here, so a missing enabled flag throws NullPointerException before
        // any later field is set.
        pulseEnabledLabel.setValue(pulseEnabled.getValue()
                ? R.id.radio_button_enable
                : R.id.radio_button_disable);
        // The array holds the low limit at index 0 and the high limit at index 1. Either one
        // missing fails on unboxing with a NullPointerException.
        heartRateRange.setValue(new int[] {
                (Integer) preferences.get("pref_pulse_heart_rate_low"),
                (Integer) preferences.get("pref_pulse_heart_rate_high")
        });
        heartRateTimeStart.setValue((Long) preferences.get("pref_pulse_heart_rate_time_start"));
        heartRateTimeEnd.setValue((Long) preferences.get("pref_pulse_heart_rate_time_end"));
    }

}
