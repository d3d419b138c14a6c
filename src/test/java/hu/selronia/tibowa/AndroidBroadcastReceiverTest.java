package hu.selronia.tibowa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import app.device.AppContext;
import app.device.AppState;

import hu.selronia.haylou.hello.ForegroundService;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.haylou.hello.ui.main.MainScreenJobsTest;
import hu.selronia.tibowa.db.InvalidationServiceBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The watch-side receiver, as the system (boot) and the app (a watch picked) send to it. */
@RunWith(RobolectricTestRunner.class)
public class AndroidBroadcastReceiverTest {

    /** The actions the app broadcast to the given receiver. */
    private static List<String> sentTo(Class<?> receiver) {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(AppContext.instance).getBroadcastIntents()) {
            if (intent.getComponent() != null && receiver.getName().equals(intent.getComponent().getClassName())) {
                actions.add(intent.getAction());
            }
        }
        return actions;
    }

    @Test
    public void aBootStartsTheForegroundServiceAndThePeriodicWorker() {
        InvalidationServiceBinding.bind(AppContext.instance);
        AndroidBroadcastReceiver.lastStartupMillis = 0L;
        new AndroidBroadcastReceiver().onReceive(AppContext.instance, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        Intent started = shadowOf(AppContext.instance).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        assertTrue(sentTo(UIBroadcastReceiver.class).contains("hu.selronia.haylou.hello.action.CREATE_WORK_MANAGER"));
    }

    @Test
    public void aPickedWatchIsStoredAndItsLinkPassedToTheScreens() {
        String mac = "AA:BB:CC:DD:EE:FF";
        AndroidBroadcastReceiver.sendStateChangedOn(AppContext.instance, mac, "Watch", false, true, true);
        Intent sent = shadowOf(AppContext.instance).getBroadcastIntents().get(0);
        new AndroidBroadcastReceiver().onReceive(AppContext.instance, sent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(mac, AppState.getSettings().deviceMac);
        assertTrue(sentTo(UIBroadcastReceiver.class).contains("hu.selronia.tibowa.action.STATE_CHANGED_STATE_ON"));
    }

    @Test
    public void thePhonesClockChangeReachesTheReceiverAndIsSentToTheWatchService() {
        InvalidationServiceBinding.bind(AppContext.instance);
        // the manifest's filter hands the system's broadcast to the receiver
        Intent clockChanged = new Intent(Intent.ACTION_TIME_CHANGED);
        List<String> receivers = new ArrayList<>();
        for (android.content.pm.ResolveInfo info : AppContext.instance.getPackageManager().queryBroadcastReceivers(clockChanged, 0)) {
            receivers.add(info.activityInfo.name);
        }
        assertTrue(receivers.contains(AndroidBroadcastReceiver.class.getName()));
        new AndroidBroadcastReceiver().onReceive(AppContext.instance, clockChanged);
        shadowOf(Looper.getMainLooper()).idle();

        // with no notification listener running, the command goes to the watch service wrapped in the app's own broadcast
        List<String> sent = new ArrayList<>();
        for (Intent command : MainScreenJobsTest.sentToService()) {
            sent.add(command.getComponent().getClassName() + " " + command.getAction());
        }
        assertTrue(sent.contains(MiBandIntentService.class.getName() + " hu.selronia.tibowa.action.SET_CURRENT_TIME"));
    }

    @Test
    public void thePeriodicWorkersRunReachesTheReceiverWhichStartsTheSyncRun() {
        InvalidationServiceBinding.bind(AppContext.instance);
        WorkerMiB.lastRunTime = 0L;
        new hu.selronia.haylou.hello.WorkerMiB(AppContext.instance, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                List.of(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null)).doWork();

        // the system hands the worker's explicit broadcast to the receiver
        for (Intent sent : shadowOf(AppContext.instance).getBroadcastIntents()) {
            if (sent.getComponent() != null && AndroidBroadcastReceiver.class.getName().equals(sent.getComponent().getClassName())) {
                new AndroidBroadcastReceiver().onReceive(AppContext.instance, sent);
            }
        }

        // the sync run has started (with no watch model stored it does no more)
        assertNotEquals(0L, WorkerMiB.lastRunTime);
    }
}
