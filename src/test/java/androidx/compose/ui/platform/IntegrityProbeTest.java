package androidx.compose.ui.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.AppContext;
import app.device.AppState;

@RunWith(RobolectricTestRunner.class)
public class IntegrityProbeTest
{
    @Test
    public void theDeclaredApplicationPassesAndAnotherOneLosesThePairedWatch()
    {
        AppContext app = AppContext.instance;
        AppState.instance.settings.update("AA:BB:CC:DD:EE:FF", "Watch");

        new lpt5(27).run();
        assertEquals("AA:BB:CC:DD:EE:FF", AppState.instance.settings.deviceMac);

        // the package now names another Application class than the one running
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.className = "other.App";
        new lpt5(27).run();
        assertNull(AppState.instance.settings.deviceMac);
    }
}
