package hu.selronia.haylou.hello;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import app.device.AppContext;
import app.device.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    private static void pair(String mac) {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        app.getPreferences(app).edit().putString("pref_mac_address", mac).commit();
        AppState.create(app.getPreferences(app));
    }

    @Test
    public void withAPairedWatchTheServiceStaysWithItsNotification() {
        pair("AA:BB:CC:DD:EE:FF");
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create();
        ForegroundService service = controller.get();
        assertSame(service, ForegroundService.getInstance());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        controller.startCommand(0, 1);
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertFalse(shadowOf(service).isForegroundStopped());

        controller.destroy();
        assertNull(ForegroundService.getInstance());
    }

    @Test
    public void withNoWatchPairedTheServiceStopsItself() {
        AppState.create(AppContext.instance.getPreferences(AppContext.instance));
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create();
        controller.startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
