package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;
import hu.selronia.tibowa.ui.ApplicationViewModel;

/**
 * The device settings screen's state (DeviceSettingsFragment and its connection, settings and
 * profile pages share it through the parent fragment): each value starts from the settings store
 * where the store keeps it (the user's gender, birthday, height and weight, the lift-wrist and sedentary
 * times, the sedentary interval and mode, the lift-wrist mode, the authenticated flag); the pages
 * set the rest from their editors and pickers, and their observers hand the values on.
 */
public class DeviceSettingsViewModel extends ApplicationViewModel {
    public final MutableLiveData<Boolean> authenticated = new MutableLiveData<>();
    public final MutableLiveData<String> authResult = new MutableLiveData<>();
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<Long> birthday = new MutableLiveData<>();
    public final MutableLiveData<Integer> height = new MutableLiveData<>();
    public final MutableLiveData<Integer> weight = new MutableLiveData<>();
    public final MutableLiveData<String> callText = new MutableLiveData<>();
    public final MutableLiveData<String> noteText = new MutableLiveData<>();
    public final MutableLiveData<Long> startTime = new MutableLiveData<>();
    public final MutableLiveData<Long> endTime = new MutableLiveData<>();
    public final MutableLiveData<Long> sedentaryStartTime = new MutableLiveData<>();
    public final MutableLiveData<Long> sedentaryEndTime = new MutableLiveData<>();
    public final MutableLiveData<Float> sedentaryDuration = new MutableLiveData<>();
    public final MutableLiveData<String> sedentarySetting = new MutableLiveData<>();
    public final MutableLiveData<String> screenSetting = new MutableLiveData<>();
    public final MutableLiveData<Float> liftWristDuration = new MutableLiveData<>();
    public final MutableLiveData<String> wearMode = new MutableLiveData<>();
    public final MutableLiveData<String> reminderSetting = new MutableLiveData<>();

    public DeviceSettingsViewModel(@NonNull Application application) {
        super(application);
        load(null);
    }

    @Override
    public void load(@Nullable Bundle bundle) {
        AppPreferences settings = AppContext.instance.getPreferences();
        authenticated.setValue(settings.getBoolean(AppPreferences.KEY_AUTHENTICATED, false));
        // the profile page's first row ("name") is the user's gender, as its editor (request 2) picks it
        name.setValue(settings.getString("pref_user_gender", "MALE"));
        birthday.setValue(settings.getLong("pref_user_birthday", 946684800000L));
        height.setValue(settings.getInt("pref_user_height", 170));
        weight.setValue(settings.getInt("pref_user_weight", 70));
        startTime.setValue(settings.getLong("pref_device_lift_wrist_time_start", 7 * 3600000L));
        endTime.setValue(settings.getLong("pref_device_lift_wrist_time_end", 22 * 3600000L));
        sedentaryStartTime.setValue(settings.getSedentaryTimeStart());
        sedentaryEndTime.setValue(settings.getSedentaryTimeEnd());
        sedentaryDuration.setValue((float) settings.getSedentaryTime());
        sedentarySetting.setValue(settings.getSedentaryMode());
        screenSetting.setValue(settings.getLiftWrist());
    }

    /** After a new pairing: the authenticated flag is read again from the store, no result is pending. */
    public final void resetAuthState() {
        authenticated.setValue(AppContext.instance.getPreferences().getBoolean(AppPreferences.KEY_AUTHENTICATED, false));
        authResult.setValue(null);
    }
}
