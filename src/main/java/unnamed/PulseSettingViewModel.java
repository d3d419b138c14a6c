package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.AppContext;
import app.device.AppPreferences;

/**
 * The heart rate settings sheet's values (BottomSheetPulseSettingDialogFragment): the measuring mode
 * (OFF, ALL_DAY or TIMED, as pref_pulse holds it) and the timed window's start and end (ms after
 * midnight), read from the settings store by loadSettings; the sheet writes them back on save.
 */
public class PulseSettingViewModel extends ViewModel {
    public final MutableLiveData<String> pulseValue = new MutableLiveData<>();
    public final MutableLiveData<Long> startTime = new MutableLiveData<>();
    public final MutableLiveData<Long> endTime = new MutableLiveData<>();

    public void loadSettings() {
        AppPreferences preferences = AppContext.instance.getPreferences();
        pulseValue.setValue(preferences.getPulseMode());
        startTime.setValue(preferences.getLong("pref_pulse_time_start", (Long) AppPreferences.PULSE_DEFAULTS[1][1]));
        endTime.setValue(preferences.getLong("pref_pulse_time_end", (Long) AppPreferences.PULSE_DEFAULTS[2][1]));
    }
}
