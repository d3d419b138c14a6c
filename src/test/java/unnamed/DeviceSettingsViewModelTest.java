package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.tibowa.db.InvalidationServiceBinding;
import hu.selronia.tibowa.db.PreferenceDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device settings pages start from the settings store, and a new pairing reads the auth flag again. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsViewModelTest {

    private AppContext app;
    private AppPreferences preferences;

    @Before
    public void openStore() {
        app = (AppContext) RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        preferences = app.getPreferences();
    }

    @After
    public void closeStore() {
        if (PreferenceDatabase.instance != null) {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
    }

    @Test
    public void pagesStartFromTheStoreAndPairingRereadsTheAuthFlag() {
        preferences.putString("pref_user_gender", "FEMALE");
        preferences.putInt("pref_user_height", 182);
        preferences.putLong("pref_device_sedentary_time_start", 9 * 3600000L);
        preferences.putBoolean(AppPreferences.KEY_AUTHENTICATED, true);

        DeviceSettingsViewModel model = new DeviceSettingsViewModel(app);

        assertEquals("FEMALE", model.name.getValue());
        assertEquals(182, (int) model.height.getValue());
        assertEquals(70, (int) model.weight.getValue());
        assertEquals(9 * 3600000L, (long) model.sedentaryStartTime.getValue());
        assertEquals(60f, model.sedentaryDuration.getValue(), 0f);
        assertTrue(model.authenticated.getValue());

        model.authResult.setValue("1234");
        preferences.putBoolean(AppPreferences.KEY_AUTHENTICATED, false);
        model.resetAuthState();

        assertFalse(model.authenticated.getValue());
        assertNull(model.authResult.getValue());
    }
}
