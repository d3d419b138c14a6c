package app.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateReceiverTest {

    private final Object owner = new Object();

    @After
    public void tearDown() {
        ScreenStateMonitor.listeners.clear();
        vast.ScreenStateMonitor.listeners.clear();
    }

    @Test
    public void screenBroadcastReachesTheRegisteredPlayerViews() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger calls = new AtomicInteger();
        ScreenStateMonitor.listeners.put(owner, new com.ralrero.iab.vast.activity.lpt2(calls::incrementAndGet));
        ScreenStateMonitor.register(context);
        assertTrue(ScreenStateMonitor.registered);

        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(ScreenStateMonitor.screenOn);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(ScreenStateMonitor.screenOn);
        assertEquals(2, calls.get());
    }

    @Test
    public void modeOneUpdatesTheOtherMonitorOnly() {
        AtomicInteger calls = new AtomicInteger();
        vast.ScreenStateMonitor.listeners.put(owner, new io.bidmachine.iab.vast.activity.lpt2(calls::incrementAndGet));
        vast.ScreenStateMonitor.screenOn = true;
        ScreenStateMonitor.screenOn = true;
        // Any action but SCREEN_ON reads as screen off.
        new ScreenStateReceiver(1).onReceive(RuntimeEnvironment.getApplication(), new Intent("other"));
        assertFalse(vast.ScreenStateMonitor.screenOn);
        assertTrue(ScreenStateMonitor.screenOn);
        assertEquals(1, calls.get());
    }

    @Test
    public void discoveryModeSurvivesAFoundIntentWithoutExtras() {
        ScreenStateMonitor.screenOn = true;
        new ScreenStateReceiver(2).onReceive(RuntimeEnvironment.getApplication(),
                new Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND));
        assertTrue(ScreenStateMonitor.screenOn);
    }
}
