/*
 * Handles changes and clicks for settings preferences, with the int kind choosing the behaviour.
 * Kinds 0 and 1 broadcast a settings-update intent. Kind 2 sets a repeat interval and kind 3 sets
 * a battery level. Every other kind sets a repeat interval in minutes. While the fragment is
 * locked, these last three show a fixed value, open the unlock prompt and reject the change. A
 * click on either menu-slot list preference rebuilds its choices. These are the menu values the
 * current device supports, minus the one already picked in the other slot.
 */
package app.common;

import android.graphics.drawable.Drawable;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.device.AppContext;
import app.device.AppState;
import app.device.DeviceManager;

import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Chosen by the fragment when it registers this handler: 0 and 1 broadcast, 2 and 3 are the
     * battery pickers, and any other value is the minute-based interval.
     */
    public final int kind;
    public final SettingsFragment fragment;
    public PreferenceChangeHandler(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 0:
                fragment.getContext().sendBroadcast(DeviceIntentService.createSettingsUpdateIntent(fragment.getContext()));
                return true;
            case 1:
                fragment.getContext().sendBroadcast(DeviceIntentService.createSettingsUpdateIntent(fragment.getContext()));
                return true;
            case 2: {
                // newValue must be an Integer here, or the cast throws ClassCastException.
                int selected = (int) newValue;
                if (!fragment.unlocked) {
                    // Locked state forces step 3, so the summary shows one hour while the change
                    // is rejected below.
                    selected = 3;
                }
                long millis;
                // Steps 1 and 2 are 15 and 30 minutes, and later steps are hours. For example, 5
                // gives (5 - 2) hours = 10,800,000 ms and 1 gives 900,000 ms.
                if (selected == 1) {
                    millis = 15 * 60 * 1000L;
                } else if (selected == 2) {
                    millis = 30 * 60 * 1000L;
                } else {
                    millis = (selected - 2) * 60L * 60 * 1000;
                }
                if (selected == 1) {
                    preference.setSummary(fragment.getResources().getQuantityString(R.plurals.plural_time_minute, 15, 15));
                } else if (selected == 2) {
                    preference.setSummary(fragment.getResources().getQuantityString(R.plurals.plural_time_minute, 30, 30));
                } else {
                    // selected is reused as the hour count, so step 4 shows a two-hour plural.
                    selected = selected - 2;
                    preference.setSummary(fragment.getResources().getQuantityString(R.plurals.plural_time_hour, selected, selected));
                }
                if (fragment.unlocked) {
                    // The interval is stored only when unlocked, as milliseconds under its own
                    // key. Returning true also lets the preference save the raw step.
                    AppContext.instance.getPreferences().putLong("pref_battery_phone_low_repeat_interval", millis);
                    return true;
                }
                SettingsFragment.showUnlockPrompt(fragment);
                return false;
            }
            case 3: {
                // Locked state shows 100 while the change is rejected below.
                int level = (int) newValue;
                if (!fragment.unlocked) {
                    level = 100;
                }
                // Shows the level with a percent sign, for example 85 becomes "85%".
                preference.setSummary(String.format("%1$,d%%", level));
                Drawable d;
                // The icon is picked by threshold: exactly 100, then bands starting at 90, 80, 70
                // and 60. Anything under 60, such as 45, uses the 50 icon.
                if (level == 100) {
                    d = AppUtils.loadDrawable(fragment.getActivity(), R.drawable.ic_battery_100);
                } else if (level >= 90) {
                    d = AppUtils.loadDrawable(fragment.getActivity(), R.drawable.battery_80);
                } else if (level >= 80) {
                    d = AppUtils.loadDrawable(fragment.getActivity(), R.drawable.ic_battery_80);
                } else if (level >= 70) {
                    d = AppUtils.loadDrawable(fragment.getActivity(), R.drawable.ic_battery_70);
                } else if (level >= 60) {
                    d = AppUtils.loadDrawable(fragment.getActivity(), R.drawable.ic_battery_60);
                } else {
                    d = AppUtils.loadDrawable(fragment.getActivity(), R.drawable.ic_battery_50);
                }
                preference.setIcon(d);
                if (fragment.unlocked) {
                    return true;
                }
                SettingsFragment.showUnlockPrompt(fragment);
                return false;
            }
            default:
                // Locked state shows 15 minutes and stores nothing.
                int minutes = (int) newValue;
                if (!fragment.unlocked) {
                    minutes = 15;
                }
                preference.setSummary(fragment.getResources().getQuantityString(R.plurals.plural_time_minute, minutes, minutes));
                if (fragment.unlocked) {
                    // minutes * 60 * 1000 is computed as an int and then widened to long; for
                    // example, 15 gives 900,000.
                    AppContext.instance.getPreferences().putLong("pref_battery_phone_full_repeat_interval", minutes * 60 * 1000);
                    return true;
                }
                SettingsFragment.showUnlockPrompt(fragment);
                return false;
        }
    }
    /**
     * Runs before the list dialog opens, so the entries set here are the ones the user sees.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The value chosen in the other menu slot is not offered here
        String pref2 = "pref_menu_item_2";
        String pref2Default = "NOTIFICATION";
        // The clicked preference is slot 2 or 3, and the other slot's key and default are used.
        // Slot 3 defaults to CALL and slot 2 to NOTIFICATION.
        if (preference.getKey().equals("pref_menu_item_2")) {
            pref2 = "pref_menu_item_3";
            pref2Default = "CALL";
        }
        String listValue3 = AppContext.instance.getPreferences().getString(pref2, pref2Default);
        String[] entryValues = fragment.getResources().getStringArray(R.array.menu_items_values);
        List<String> entryValuesList = new ArrayList<>(Arrays.asList(entryValues));
        DeviceManager deviceManager = AppState.deviceManager;
        // Each capability check drops the matching value, so the list holds only features the
        // current device reports.
        if (!deviceManager.current.getCapabilities().supportsWatchFace()) {
            entryValuesList.remove("WATCH_FACE");
        }
        if (!deviceManager.current.getCapabilities().supportsWeather()) {
            entryValuesList.remove("WEATHER");
        }
        if (!deviceManager.current.getCapabilities().supportsWorkout()) {
            entryValuesList.remove("WORKOUT");
        }
        if (!deviceManager.current.getCapabilities().supportsBloodOxygen()) {
            entryValuesList.remove("BLOOD_OXYGEN");
        }
        if (!deviceManager.current.getCapabilities().supportsBloodPressure()) {
            entryValuesList.remove("BLOOD_PRESSURE");
        }
        if (!deviceManager.current.getCapabilities().supportsTouch()) {
            entryValuesList.remove("TOUCH");
        }
        if (deviceManager.current.getCapabilities().getAlarmCount() <= 0) {
            entryValuesList.remove("ALARM");
        }
        // Removing the other slot's value keeps the two slots from holding the same item.
        entryValuesList.remove(listValue3);
        List<String> labels = new ArrayList<>();
        // Labels are added in the same order as entryValuesList, so entries and values line up
        // index by index.
        for (String s : entryValuesList) {
            switch (s) {
                case "NOTIFICATION":
                    labels.add(fragment.getString(R.string.activity_type_notification));
                    break;
                case "PULSE":
                    labels.add(fragment.getString(R.string.activity_type_pulse));
                    break;
                case "CALL":
                    labels.add(fragment.getString(R.string.activity_type_call));
                    break;
                case "DND":
                    labels.add(fragment.getString(R.string.activity_type_dnd));
                    break;
                case "TOUCH":
                    labels.add(fragment.getString(R.string.activity_type_touch));
                    break;
                case "ACTIVITY":
                    labels.add(fragment.getString(R.string.activity_type_activity));
                    break;
                case "ALARM":
                    labels.add(fragment.getString(R.string.activity_type_alarm));
                    break;
                case "SLEEP":
                    labels.add(fragment.getString(R.string.activity_type_sleep));
                    break;
                case "WORKOUT":
                    labels.add(fragment.getString(R.string.activity_type_workout));
                    break;
                case "REMINDER":
                    labels.add(fragment.getString(R.string.activity_type_reminder));
                    break;
                case "WEATHER":
                    labels.add(fragment.getString(R.string.activity_type_weather));
                    break;
                case "WATCH_FACE":
                    labels.add(fragment.getString(R.string.activity_type_watch_face));
                    break;
                case "BLOOD_OXYGEN":
                    labels.add(fragment.getString(R.string.activity_type_blood_oxygen));
                    break;
                case "BLOOD_PRESSURE":
                    labels.add(fragment.getString(R.string.activity_type_blood_pressure));
                    break;
            }
        }
        ListPreference listPreference = ((ListPreference) preference);
        CharSequence[] labelsArray = labels.toArray(new String[0]);

        listPreference.setEntries(labelsArray);
        listPreference.setEntryValues(entryValuesList.toArray(new String[0]));

        // Returning false leaves the click unhandled, so the ListPreference still opens its dialog
        // with the new entries.
        return false;
    }
}
