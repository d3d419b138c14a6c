package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.PreferenceDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weather settings screen shows the stored provider, unit and location switch; the weather location page its switch. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSettingsViewModelTest {

    @After
    public void closeStore() {
        if (PreferenceDatabase.instance != null) {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
    }

    private static WeatherSettingsViewModel load() {
        WeatherSettingsViewModel model = new WeatherSettingsViewModel((Application) RuntimeEnvironment.getApplication());
        model.load(null);
        return model;
    }

    @Test
    public void storedChoicesSelectTheirButtons() {
        AppPreferences preferences = ((AppContext) RuntimeEnvironment.getApplication()).getPreferences();
        preferences.putString("pref_weather_provider", "ACCU_WEATHER");
        preferences.putString("pref_weather_unit", "IMPERIAL");
        // as the older settings sheet stores its location switch
        preferences.putBoolean("pref_weather_location_auto_update", true);

        WeatherSettingsViewModel model = load();

        assertEquals(R.id.accuWeatherButton, (int) model.providerSelectionId.getValue());
        assertEquals(R.id.imperialSystemButton, (int) model.unitSelectionId.getValue());
        assertEquals(R.id.locationOnButton, (int) model.locationToggleId.getValue());
    }

    @Test
    public void nothingStoredMeansOpenWeatherMapMetricAndNoLocation() {
        WeatherSettingsViewModel model = load();

        assertEquals("OPEN_WEATHER_MAP", model.providerLiveData.getValue());
        assertEquals(R.id.openWeatherButton, (int) model.providerSelectionId.getValue());
        assertEquals(R.id.metricSystemButton, (int) model.unitSelectionId.getValue());
        assertFalse(model.locationEnabled.getValue());
        assertEquals(R.id.locationOffButton, (int) model.locationToggleId.getValue());
    }

    @Test
    public void weatherLocationFollowsTheWeatherSwitchNotTheDisconnectVibration() {
        AppPreferences preferences = ((AppContext) RuntimeEnvironment.getApplication()).getPreferences();
        preferences.putBoolean("pref_disconnected_vibration", true);

        WeatherViewModel model = new WeatherViewModel((Application) RuntimeEnvironment.getApplication());
        model.load(null);

        assertFalse((Boolean) model.autoLocation.getValue());
    }
}
