package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.device.AlertType;
import app.device.DeviceCapabilities;

import hu.selronia.tibowa.uimanager.Caches;
import hu.selronia.tibowa.uimanager.IconEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The icon picker's list: one entry per alert a notification group can send, each with a drawable. */
@RunWith(RobolectricTestRunner.class)
public class AlertIconsTest {

    @Test
    public void everyAlertOfTheListHasItsIcon() {
        IconEntry[] entries = DispatchHolder.buildIcons(RuntimeEnvironment.getApplication(), null);

        assertEquals(DeviceCapabilities.ALERT_TYPES.length, entries.length);
        for (int i = 0; i < entries.length; i++) {
            assertEquals(DeviceCapabilities.ALERT_TYPES[i], entries[i].type);
            assertNotNull(entries[i].icon);
        }
        // the group rows look every stored alert up in the map; a missing one would unbox null
        for (AlertType type : AlertType.values()) {
            assertNotNull(Caches.cache.map.get(type));
        }
    }
}
