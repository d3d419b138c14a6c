package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.preference.SeekBarPreference;

import hu.selronia.tibowa.ui.main.BottomSheetBatterySettingDialogFragment;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import app.device.AppPreferences;
import hu.selronia.haylou.hello.ui.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's settings pages: the phone's sync interval, the phone battery alarms of an unpaid install, and the
 * battery button's alarm sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensJobsTest {

    /** The settings button, then the settings entry named by key. */
    private static SettingsFragment open(String key) {
        MainActivity activity = StartedApp.launch();
        ((MainFragment) StartedApp.shownPage(activity)).binding.settingsButton.performClick();
        ((SettingsFragment) StartedApp.shownPage(activity)).findPreference(key).performClick();
        return (SettingsFragment) StartedApp.shownPage(activity);
    }

    @Test
    public void theSyncSliderShowsTheStoredIntervalInHalfHoursAndStoresAMoveInMillis() {
        SeekBarPreference slider = open("pref_screen_sync").findPreference("pref_fetch_sync_interval");
        assertEquals(2, slider.getValue()); // the default hour

        slider.callChangeListener(5);

        assertEquals(9_000_000L, AppContext.instance.getPreferences().getLong("pref_fetch_sync_interval", 0L));
        // two and a half hours take the two-hour icon
        assertEquals(R.drawable.ic_sync_interval_2, shadowOf(slider.getIcon()).getCreatedFromResId());
    }

    @Test
    public void unpaidTheBatteryAlarmSlidersKeepTheirStoredValues() {
        SettingsFragment screen = open("pref_screen_battery_phone");
        SeekBarPreference level = screen.findPreference("pref_battery_phone_low_level_in_percent");
        SeekBarPreference repeat = screen.findPreference("pref_battery_phone_low_repeat_interval");

        assertFalse(level.callChangeListener(50));
        assertFalse(repeat.callChangeListener(1));

        // the summaries show the stored level and the one-hour repeat; the alarms' settings stay as they were
        assertEquals("15%", level.getSummary().toString());
        assertEquals(R.drawable.ic_battery_10, shadowOf(level.getIcon()).getCreatedFromResId());
        assertEquals(screen.getResources().getQuantityString(hu.selronia.haylou.hello.R.plurals.plural_time_hour, 1, 1),
                repeat.getSummary().toString());
        AppPreferences store = AppContext.instance.getPreferences();
        assertEquals(15, store.getPhoneBatteryLowLevel());
        assertEquals(-1L, store.getLong("pref_battery_phone_low_repeat_interval", -1L));
        assertEquals(100, store.getPhoneBatteryFullLevel());
        assertTrue(store.isBatteryFullPluggedAc() && store.isBatteryFullPluggedUsb() && store.isBatteryFullPluggedWireless());
    }

    @Test
    public void theBatterySheetShowsTheRepeatInWholeHoursAndSavesItInMillis() {
        AppPreferences store = AppContext.instance.getPreferences();
        store.putLong("pref_battery_notification_repeat_interval", 5_400_000L);
        MainActivity activity = StartedApp.launch();
        ((MainFragment) StartedApp.shownPage(activity)).binding.heartRateButton.performClick();
        BottomSheetBatterySettingDialogFragment sheet = (BottomSheetBatterySettingDialogFragment) StartedApp.shownDialog(activity);
        assertEquals(1f, sheet.binding.sliderSecond.getValue(), 0f);

        sheet.getDialog().findViewById(hu.selronia.tibowa.R.id.primary_action_btn).performClick();

        assertEquals(3_600_000L, store.getLong("pref_battery_notification_repeat_interval", 0L));
        assertEquals(15, store.getInt("pref_battery_notification_level_in_percent", 0));
    }
}
