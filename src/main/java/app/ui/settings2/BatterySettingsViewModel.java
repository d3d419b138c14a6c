/*
 * Loads the battery notification settings from the app preferences into LiveData that the settings
 * UI observes and that the slider listeners write back to. load must run before the values are
 * read; until then every LiveData is empty.
 */
package app.ui.settings2;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.tibowa.ui.ApplicationViewModel;

public class BatterySettingsViewModel extends ApplicationViewModel {
    public final androidx.lifecycle.MutableLiveData notificationLevelData;
    public final androidx.lifecycle.MutableLiveData repeatIntervalHoursData;
    public final androidx.lifecycle.MutableLiveData notificationEnabledData;
    public final androidx.lifecycle.MutableLiveData secondFlagData;
    public final androidx.lifecycle.MutableLiveData thirdFlagData;

    public BatterySettingsViewModel(@NonNull Application application) {
        super(application);
        this.notificationLevelData = new androidx.lifecycle.MutableLiveData();
        this.repeatIntervalHoursData = new androidx.lifecycle.MutableLiveData();
        this.notificationEnabledData = new androidx.lifecycle.MutableLiveData();
        this.secondFlagData = new androidx.lifecycle.MutableLiveData();
        this.thirdFlagData = new androidx.lifecycle.MutableLiveData();
    }

    @Override
    public final void load(Bundle bundle) {
        AppPreferences preferences = AppContext.instance.getPreferences();
        // The level defaults to 15 percent.
        this.notificationLevelData.setValue(preferences.getInt("pref_battery_notification_level_in_percent", 15));
        // The interval is stored in milliseconds and shown in hours with integer division: the
        // default 7,200,000 gives 2, and 5,400,000 would give 1.
        this.repeatIntervalHoursData.setValue(preferences.getLong("pref_battery_notification_repeat_interval", 7200000L) / (3600 * 1000));
        // Notification is on by default, and the other two flags are off by default.
        this.notificationEnabledData.setValue(preferences.getBoolean(AppPreferences.KEY_NOTIFICATION_ENABLED, true));
        this.secondFlagData.setValue(preferences.getBoolean(AppPreferences.KEY_SECOND_FLAG, false));
        this.thirdFlagData.setValue(preferences.getBoolean(AppPreferences.KEY_THIRD_FLAG, false));

    }
}
