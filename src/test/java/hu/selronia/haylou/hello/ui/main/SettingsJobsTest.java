package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.ArrayList;
import java.util.List;

import app.device.AppContext;
import app.device.AppPreferences;
import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.settings.SettingsFragment;
import hu.selronia.tibowa.AndroidBroadcastReceiver;
import telvorio.IconListEditorDialog;
import telvorio.NumberPickerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The jobs of the settings page's screens and of the watch settings page (connection, settings and profile tabs),
 * run by taps from the start: what each stores and what it hands to the watch service.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private final AppPreferences store = AppContext.instance.getPreferences();

    /** The user leaves the app: the pages let their receivers go, as they do on a device. */
    @After
    public void leave() {
        StartedApp.controller.pause().stop().destroy();
    }

    private static SettingsFragment settings(String key) {
        MainActivity activity = StartedApp.launch();
        ((MainFragment) StartedApp.shownPage(activity)).binding.settingsButton.performClick();
        ((SettingsFragment) StartedApp.shownPage(activity)).findPreference(key).performClick();
        return (SettingsFragment) StartedApp.shownPage(activity);
    }

    /** The main screen's device button: the watch settings page, its three tabs created. */
    private static DeviceSettingsFragment.PagerAdapter watchSettings() {
        MainActivity activity = StartedApp.launch();
        ((MainFragment) StartedApp.shownPage(activity)).binding.deviceButton.performClick();
        DeviceSettingsFragment page = (DeviceSettingsFragment) StartedApp.shownPage(activity);
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        return page.pagerAdapter;
    }

    private static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(sent.getAction());
        }
        return actions;
    }

    private static String lastCommand() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = MainScreenJobsTest.sentToService();
        return sent.get(sent.size() - 1).getAction();
    }

    /** Taps the opener: the editor it shows (tag), once the main looper is idle. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T opened(Fragment page, View opener, String tag) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) page.getParentFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the opener, then the list editor's row that is not selected and its confirm button; returns the row's value. */
    private static String pickOtherRow(Fragment page, View opener) {
        IconListEditorDialog editor = opened(page, opener, "TelvoRioDialog");
        int row = editor.adapter.selectedIndex == 0 ? 1 : 0;
        editor.recyclerView.measure(0, 0);
        editor.recyclerView.layout(0, 0, 1000, 1000);
        editor.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        editor.getDialog().findViewById(R.id.closeActionBar).performClick();
        return editor.adapter.values[row];
    }

    @Test
    public void theLanguageListStoresTheLanguageAndStartsTheAppAgain() {
        ListPreference language = settings("pref_screen_language").findPreference("pref_language");

        assertTrue(language.callChangeListener("en"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("en", AppContext.instance.getPreferences(null).getString("pref_language", null));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void thePhoneBatterySwitchWatchesTheBatteryAndALowLevelArmsTheNextCheck() {
        SettingsFragment screen = settings("pref_screen_battery_phone");
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();

        screen.findPreference("pref_battery_phone_low").performClick();

        assertTrue(store.getBoolean("pref_battery_phone_low", false));
        Intent changed = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("hu.selronia.tibowa.action.BATTERY_PHONE_CHANGED", changed.getAction());
        // the system hands the explicit broadcast to the manifest's receiver, which starts watching the battery
        new AndroidBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), changed);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = MainScreenJobsTest.sentToService();
        Intent check = sent.get(sent.size() - 1);
        long now = System.currentTimeMillis();
        Robolectric.buildService(DeviceIntentService.class, check).create().get().onHandleIntent(check);

        // 10% is at or below the low level: the next check is armed one repeat interval ahead
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(changed.getAction(), shadowOf(next.operation).getSavedIntent().getAction());
        assertTrue(next.triggerAtTime >= now + store.getPhoneBatteryLowInterval());
    }

    @Test
    public void theDistanceUnitPickedIsStoredAndSentToTheWatch() {
        DeviceSettingsSettingFragment page = watchSettings().settingRef.get();
        // before a unit is picked the button says what it opens
        assertEquals("Distance unit", page.binding.searchButton.getText().toString());

        String unit = pickOtherRow(page, page.binding.searchButton);

        assertEquals("hu.selronia.haylou.hello.action.SET_DISTANCE_UNIT", lastCommand());
        assertEquals(unit, store.getDistanceUnit());
    }

    @Test
    public void theLiftWristStartPickedIsStoredAndSentToTheWatch() {
        DeviceSettingsSettingFragment page = watchSettings().settingRef.get();
        MaterialTimePicker picker = opened(page, page.binding.alarmButton, "lpt2");
        int hour = (picker.getHour() + 1) % 24;
        picker.setHour(hour);
        picker.setMinute(30);

        picker.getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();

        assertEquals("hu.selronia.haylou.hello.action.SET_LIFT_WRIST", lastCommand());
        assertEquals(hour * 3_600_000L + 1_800_000L, store.getLong("pref_device_lift_wrist_time_start", 0L));
    }

    @Test
    public void theLiftWristToggleIsStoredAndSentToTheWatch() {
        DeviceSettingsSettingFragment page = watchSettings().settingRef.get();
        boolean off = "OFF".equals(store.getLiftWrist());

        page.binding.screenToggleGroup.check(off ? R.id.screen_on_button : R.id.screen_off_button);

        assertEquals("hu.selronia.haylou.hello.action.SET_LIFT_WRIST", lastCommand());
        assertEquals(off ? "ALL_DAY" : "OFF", store.getLiftWrist());
    }

    @Test
    public void theGenderPickedIsStoredAndTheUserInfoSent() {
        DeviceSettingsProfileFragment page = watchSettings().profileRef.get();

        String gender = pickOtherRow(page, page.binding.nameRow);

        assertEquals("hu.selronia.haylou.hello.action.SET_USER_INFO", lastCommand());
        assertEquals(gender, store.getString("pref_user_gender", null));
    }

    @Test
    public void theHeightPickedIsStoredAndTheUserInfoSent() {
        DeviceSettingsProfileFragment page = watchSettings().profileRef.get();
        NumberPickerFragment editor = opened(page, page.binding.heightRow, "TelvoRioDialog");
        editor.picker.setValue(editor.picker.getValue() + 1);
        int height = editor.picker.getValue();

        editor.getDialog().findViewById(R.id.closeActionBar).performClick();

        assertEquals("hu.selronia.haylou.hello.action.SET_USER_INFO", lastCommand());
        assertEquals(height, store.getInt("pref_user_height", 0));
    }

    @Test
    public void thePairButtonAsksTheWatchToPair() {
        watchSettings().connectionRef.get().binding.pairButton.performClick();

        assertEquals("com.example.app.action.AUTH_REQUEST", lastCommand());
    }

    @Test
    public void theConnectButtonClosesTheConnectionAndConnectsAgain() {
        watchSettings().connectionRef.get().binding.connectButton.performClick();

        assertEquals(List.of("hu.selronia.tibowa.action.CONNECTION_CLOSE", "hu.selronia.tibowa.action.STATE_CHANGED_STATE_ON"),
                broadcasts());
    }

    @Test
    public void theAuthSwitchStoresWhetherTheWatchIsAuthenticated() {
        DeviceSettingsConnectionFragment page = watchSettings().connectionRef.get();
        boolean authenticated = store.getBoolean(AppPreferences.KEY_AUTHENTICATED, false);

        page.binding.authSwitch.performClick();

        assertEquals(!authenticated, store.getBoolean(AppPreferences.KEY_AUTHENTICATED, false));
    }

    @Test
    public void theStandaloneSwitchStartsThePairingFetch() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DeviceSettingsConnectionFragment page = watchSettings().connectionRef.get();

        page.binding.standaloneSwitch.performClick();

        assertTrue(broadcasts().contains("hu.selronia.tibowa.action.APP_CLEAR_INTENT_SERVICE_QUEUE"));
        assertEquals("hu.selronia.mibandage.action.FETCH", lastCommand());

        // Stop hides the progress row and cancels the fetch
        DeviceSettingsFragment watchPage = (DeviceSettingsFragment) page.getParentFragment();
        assertEquals(View.VISIBLE, watchPage.binding.stopButton.getVisibility());
        watchPage.binding.stopButton.performClick();
        assertEquals(View.GONE, watchPage.binding.progressGroup.getVisibility());
        assertEquals(View.GONE, watchPage.binding.stopButton.getVisibility());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent cancel = sent.get(sent.size() - 1);
        assertEquals("hu.selronia.tibowa.action.FETCH_CANCEL", cancel.getAction());
        assertEquals(AndroidBroadcastReceiver.class.getName(), cancel.getComponent().getClassName());
    }
}
