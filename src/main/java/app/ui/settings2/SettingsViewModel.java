/*
 * View model that loads stored device and user settings into LiveData fields for the settings
 * screens. load reads preferences and the current device capabilities, replaces a screen-on
 * duration the device does not support, and maps stored mode strings to fixed integers. It
 * publishes everything with postValue, so it can run off the main thread. Field names do not
 * always match the preference they are loaded from, so the assignments in load show what each
 * field holds. Shortcuts are split into a selected list and an unselected list.
 */
package app.ui.settings2;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.ByteArrayUtils;
import app.device.DeviceCapabilities;
import app.device.MiBandSupport;
import app.device.WatchShortcutType;

import hu.selronia.tibowa.ui.ApplicationViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettingsViewModel extends ApplicationViewModel {
    public final androidx.lifecycle.MutableLiveData deviceName = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData weekStart = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData unitSystem = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData measureMode = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData lastSync = new androidx.lifecycle.MutableLiveData();
    /**
     * Holds Floats and shows 5 until load posts the stored value.
     */
    public final androidx.lifecycle.MutableLiveData screenOnDuration = new androidx.lifecycle.MutableLiveData(Float.valueOf(5.0f));
    public final androidx.lifecycle.MutableLiveData dndMode = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData pendingAction = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData liftWristStart = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData liftWristEnd = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData dndStartMode = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData pendingState = new androidx.lifecycle.MutableLiveData();
    /**
     * Holds Floats and shows 60 until load posts the stored value.
     */
    public final androidx.lifecycle.MutableLiveData sedentaryTime = new androidx.lifecycle.MutableLiveData(Float.valueOf(60.0f));
    public final androidx.lifecycle.MutableLiveData caseStyle = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData heartRateMode = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData bindPlace = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData syncInterval = new androidx.lifecycle.MutableLiveData(Float.valueOf((float) AppPreferences.DEFAULT_FETCH_SYNC_INTERVAL));
    public final androidx.lifecycle.MutableLiveData extendedSetting = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData gender = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData birthday = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData height = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData weight = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData wearingPlace = new androidx.lifecycle.MutableLiveData();
    /**
     * Set only when the device capabilities list shortcuts; otherwise this field and
     * unselectedItems stay at their previous values.
     */
    public final androidx.lifecycle.MutableLiveData selectedItems = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData unselectedItems = new androidx.lifecycle.MutableLiveData();

    public SettingsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle arguments) {
        AppPreferences prefs = AppContext.INSTANCE.getPreferences();
        DeviceCapabilities capabilities = ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities();
        // deviceName gets the auth-cooperation flag, weekStart the auth key, unitSystem the device
        // language, measureMode the lift-wrist flag and lastSync the distance unit.
        deviceName.postValue(prefs.isAuthCooperation());
        weekStart.postValue(MiBandSupport.getAuthKey(prefs));
        unitSystem.postValue(prefs.getLanguageDevice());
        measureMode.postValue(prefs.isLiftWristEnabled());
        lastSync.postValue(prefs.getDistanceUnit());
        String liftWrist = prefs.getLiftWrist();
        // Switching on a null String throws NullPointerException, so a missing mode becomes
        // ALL_DAY first. Unknown strings fall to the same branch.
        if (liftWrist == null) {
            liftWrist = "ALL_DAY";
        }
        switch (liftWrist) {
            case "OFF":
                dndMode.postValue(2131362356);
                break;
            case "ALL_DAY":
            default:
                dndMode.postValue(2131362354);
                break;
            case "TIMED":
                dndMode.postValue(2131362357);
                break;
        }
        // The defaults are 7 and 22 hours in milliseconds: 25,200,000 and 79,200,000.
        liftWristStart.postValue(prefs.getLong("pref_device_lift_wrist_time_start", TimeUnit.HOURS.toMillis(7L)));
        liftWristEnd.postValue(prefs.getLong("pref_device_lift_wrist_time_end", TimeUnit.HOURS.toMillis(22L)));
        int screenOnDurationValue = prefs.getScreenOnDuration();
        // Fall back to the first supported value when the stored one is not supported
        if (Arrays.binarySearch(capabilities.getSupportedFeatures(), screenOnDurationValue) < 0) {
            screenOnDurationValue = capabilities.getSupportedFeatures()[0];
            prefs.putInt("pref_device_screen_on_duration", screenOnDurationValue);
        }
        screenOnDuration.postValue((float) screenOnDurationValue);
        String sedentary = prefs.getSedentaryMode();
        // Unknown strings post the same value as TIMED.
        switch (sedentary) {
            case "OFF":
                dndStartMode.postValue(2131362382);
                break;
            case "ALL_DAY":
                dndStartMode.postValue(2131362380);
                break;
            case "TIMED":
            default:
                dndStartMode.postValue(2131362383);
                break;
        }
        // Posted as a float to match the Float that the sedentary slider listener reads back with
        // intValue.
        sedentaryTime.postValue((float) prefs.getSedentaryTime());
        // caseStyle and heartRateMode carry the sedentary start and end times, bindPlace the
        // implements flag, and extendedSetting the auto-sync items.
        caseStyle.postValue(prefs.getSedentaryTimeStart());
        heartRateMode.postValue(prefs.getSedentaryTimeEnd());
        bindPlace.postValue(prefs.isImplementsEnabled());
        // Read as a long and posted as a float; the sync slider listener turns it back with
        // longValue.
        syncInterval.postValue((float) prefs.getLong("pref_fetch_sync_interval", AppPreferences.DEFAULT_FETCH_SYNC_INTERVAL));
        extendedSetting.postValue(prefs.getAutoSyncItems());
        // All user profile values come from one map, and a missing key posts null.
        androidx.collection.ArrayMap userData = prefs.getUserAge();
        gender.postValue((String) userData.get("pref_user_gender"));
        birthday.postValue((Long) userData.get("pref_user_birthday"));
        height.postValue((Integer) userData.get("pref_user_height"));
        weight.postValue((Integer) userData.get("pref_user_weight"));
        wearingPlace.postValue((String) userData.get("pref_user_wearing_place"));
        WatchShortcutType[] shortcuts = capabilities.getShortcuts();
        if (shortcuts != null) {
            // A mutable copy of every shortcut the device offers; removeAll later leaves only the
            // ones not chosen.
            List<WatchShortcutType> unselShortList = new ArrayList<>(Arrays.asList(shortcuts));
            WatchShortcutType[] ordered = prefs.getDeviceShortcuts(capabilities);
            // With a stored order, selected keeps that order and unselected keeps the device order
            // minus those entries. For device [A, B, C] and stored [C, A], selected is [C, A] and
            // unselected is [B]. With none stored, nothing is selected.
            if (ordered != null && ordered.length > 0) {
                List<WatchShortcutType> selShortList = Arrays.asList(ordered);
                // Copied into an ArrayList because Arrays.asList returns a fixed-size list.
                selectedItems.postValue(new ArrayList<>(selShortList));
                unselShortList.removeAll(selShortList);
                unselectedItems.postValue(unselShortList);
            } else {
                selectedItems.postValue(new ArrayList<>());
                unselectedItems.postValue(unselShortList);
            }
        }
    }
}
