package hu.selronia.tibowa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.VibratorManager;

import app.device.AlertRingtonePlayer;
import app.device.AppContext;
import app.device.AppState;

import hu.selronia.haylou.hello.MainContentProvider;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.ui.main.MainScreenJobsTest;
import hu.selronia.tibowa.db.InvalidationServiceBinding;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The system's Bluetooth broadcasts in a started process (the start-up provider first, as Android runs it). */
@RunWith(RobolectricTestRunner.class)
public class SystemBroadcastsTest {

    @Test
    public void theStoredWatchsDisconnectIsRecordedAndHandedToTheWatchService() {
        InvalidationServiceBinding.bind(AppContext.instance);
        Robolectric.setupContentProvider(MainContentProvider.class, "hu.selronia.haylou.hello.MainContentProvider");
        String mac = "AA:BB:CC:DD:EE:FF";
        AppState.getSettings().update(mac, "Watch");
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);

        new AndroidBroadcastReceiver().onReceive(AppContext.instance,
                new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, watch));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));  // Bluetooth off: the receiver waits 2 s

        List<String> sent = new ArrayList<>();
        for (Intent command : MainScreenJobsTest.sentToService()) {
            sent.add(command.getComponent().getClassName() + " " + command.getAction());
        }
        assertTrue(sent.contains(MiBandIntentService.class.getName() + " " + BluetoothDevice.ACTION_ACL_DISCONNECTED));
        assertNotEquals(0L, AppContext.instance.getPreferences().getLong("pref_state_disconnected_last_time", 0L));
    }

    @Test
    public void theDisconnectAlertVibratesWithItsPattern() {
        VibratorManager vibrators = (VibratorManager) AppContext.instance.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
        Thread.currentThread().interrupt();  // ends the alert's 12 s wait at once
        new AlertRingtonePlayer(true, AppContext.instance, null, new HandlerThread("alert")).run();
        assertArrayEquals(new long[]{0L, 1000L, 1000L, 750L, 750L, 500L}, shadowOf(vibrators.getDefaultVibrator()).getPattern());
    }
}
