package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppContextStartTest
{
    @Test
    public void theApplicationFromTheManifestCreatesAndLoadsTheSettings()
    {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.instance);
        DeviceSettings settings = AppState.getSettings();
        assertNotNull(settings);
        // nothing paired yet
        assertFalse(settings.linked);

        app.getPreferences(app).edit().putString("pref_mac_address", "AA:BB:CC:DD:EE:FF").commit();
        AppState.create(app.getPreferences(null));
        assertTrue(AppState.getSettings().linked);
        assertEquals("AA:BB:CC:DD:EE:FF", AppState.instance.settings.deviceMac);
    }

    @Test
    public void wrapContextAppliesThePickedLanguage()
    {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertSame(app, app.wrapContext(app));
        app.getPreferences(app).edit().putString("pref_language", "hu").commit();
        Context wrapped = app.wrapContext(app);
        assertEquals("hu", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
