package hu.selronia.haylou.hello;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.device.AppContext;
import app.device.AppState;
import app.device.DefaultCaches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start-up provider loads the app's state before any screen: the device service reaches the settings holder. */
@RunWith(RobolectricTestRunner.class)
public class MainContentProviderTest {

    @Test
    public void theProviderHandsTheDeviceServiceToTheSettingsHolder() {
        Robolectric.setupContentProvider(MainContentProvider.class, "hu.selronia.haylou.hello.MainContentProvider");

        AppContext app = AppContext.instance;
        assertTrue(app.initialized);
        assertNotNull(app.configuration);
        assertSame(AppState.instance, app.appState);
        assertSame(DefaultCaches.DEFAULTS, app.deviceState);
        assertSame(DefaultCaches.DEFAULTS, AppState.instance.deviceService);
    }
}
