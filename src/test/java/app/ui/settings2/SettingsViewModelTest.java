package app.ui.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.AppState;
import app.device.DeviceCapabilities;
import app.device.DeviceLink;
import app.device.MeasurementType;
import app.device.WatchShortcutType;
import app.ui.binding.SettingsCheckListener;

import hu.selronia.tibowa.db.InvalidationServiceBinding;
import hu.selronia.tibowa.db.PreferenceDatabase;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.EnumSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watch's settings tabs show the language, units, user info, shortcuts and sync interval stored. */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest {

    private AppPreferences preferences;

    /** The paired watch, as the device service reports it: screen-on times 3/5/8 s, four shortcuts. */
    @Before
    public void pairWatch() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        preferences = app.getPreferences();
        DeviceCapabilities watch = (DeviceCapabilities) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DeviceCapabilities.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSupportedFeatures":
                            return new int[] {3, 5, 8};
                        case "getShortcuts":
                        case "getSupportedShortcuts":
                            return new WatchShortcutType[] {WatchShortcutType.STATUS, WatchShortcutType.HEART_RATE,
                                    WatchShortcutType.SLEEP, WatchShortcutType.WEATHER};
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
        AppState.instance.deviceService = new DeviceLink() {
            @Override
            public DeviceCapabilities getDevice() {
                return watch;
            }

            @Override
            public void sendAppDataUpdate(String... keys) {
            }

            @Override
            public void refresh() {
            }
        };
    }

    @After
    public void closeStore() {
        AppState.instance.deviceService = null;
        if (PreferenceDatabase.instance != null) {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
    }

    private static SettingsViewModel load() {
        SettingsViewModel model = new SettingsViewModel((Application) RuntimeEnvironment.getApplication());
        model.load(null);
        shadowOf(Looper.getMainLooper()).idle();
        return model;
    }

    @Test
    public void storedSettingsFillTheTabs() {
        preferences.putString("pref_language_device", "de_DE");
        preferences.putString("pref_device_distance_unit", "IMPERIAL");
        preferences.putInt("pref_user_height", 182);
        preferences.putString("pref_user_gender", "FEMALE");
        preferences.putString("pref_device_shortcut", "SLEEP,STATUS");
        preferences.putLong("pref_fetch_sync_interval", 2 * AppPreferences.HOUR_MILLIS);
        preferences.putInt("pref_device_screen_on_duration", 8);

        SettingsViewModel model = load();

        assertEquals("de_DE", model.unitSystem.getValue());
        assertEquals("IMPERIAL", model.lastSync.getValue());
        assertEquals(182, model.height.getValue());
        assertEquals("FEMALE", model.gender.getValue());
        assertEquals(2f * AppPreferences.HOUR_MILLIS, (float) model.syncInterval.getValue(), 0f);
        assertEquals(8f, (float) model.screenOnDuration.getValue(), 0f);
        // the chosen shortcuts in their stored order, the rest in the watch's order
        assertEquals(Arrays.asList(WatchShortcutType.SLEEP, WatchShortcutType.STATUS), model.selectedItems.getValue());
        assertEquals(Arrays.asList(WatchShortcutType.HEART_RATE, WatchShortcutType.WEATHER),
                model.unselectedItems.getValue());
    }

    @Test
    public void screenOnTimeTheWatchLacksFallsBackToItsFirstAndIsStored() {
        preferences.putInt("pref_device_screen_on_duration", 6);

        SettingsViewModel model = load();

        assertEquals(3f, (float) model.screenOnDuration.getValue(), 0f);
        assertEquals(3, preferences.getScreenOnDuration());
        assertEquals((float) AppPreferences.DEFAULT_FETCH_SYNC_INTERVAL, (float) model.syncInterval.getValue(), 0f);
        assertTrue(((java.util.List<?>) model.unselectedItems.getValue()).isEmpty());
    }

    /** The sync tab's item boxes and the general tab's switches write through SettingsCheckListener. */
    @Test
    public void syncItemsAndSwitchesAreStoredOnlyWhenChanged() {
        SettingsViewModel model = load();
        CheckBox pulse = new CheckBox(RuntimeEnvironment.getApplication());
        pulse.setTag("PULSE");
        SettingsCheckListener items = new SettingsCheckListener(2);
        items.viewModel = model;
        items.onCheckedChanged(pulse, false);
        assertFalse(preferences.getAutoSyncItems().contains(MeasurementType.PULSE));
        assertTrue(preferences.getAutoSyncItems().contains(MeasurementType.ACTIVITY));
        assertFalse(((EnumSet<?>) load().extendedSetting.getValue()).contains(MeasurementType.PULSE));

        SettingsCheckListener measureMode = new SettingsCheckListener(0);
        measureMode.viewModel = model;
        // the switch set to what the tab already shows writes nothing
        model.measureMode.setValue(true);
        measureMode.onCheckedChanged(pulse, true);
        assertFalse(preferences.isLiftWristEnabled());
        model.measureMode.setValue(false);
        measureMode.onCheckedChanged(pulse, true);
        assertTrue(preferences.isLiftWristEnabled());
        assertEquals(true, load().measureMode.getValue());
    }
}
