package hu.selronia.haylou.hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.device.AppContext;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's state broadcasts reach the foreground service, which records the saved watch's link. */
@RunWith(RobolectricTestRunner.class)
public class UIBroadcastReceiverTest {

    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    @Test
    public void aStateOnOfTheSavedWatchIsRecordedAsItsConnection() {
        AppContext app = AppContext.instance;
        SharedPreferences preferences = app.getPreferences(app);
        preferences.edit().putString("pref_mac_address", MAC).commit();

        new UIBroadcastReceiver().onReceive(app, new Intent("hu.selronia.tibowa.action.STATE_CHANGED_STATE_ON")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, MAC));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals(BluetoothDevice.ACTION_ACL_CONNECTED, started.getAction());
        ForegroundIntentService service = Robolectric.buildService(ForegroundIntentService.class, started).create().get();
        service.onHandleIntent(started);
        assertNotEquals(0L, preferences.getLong("pref_mi_band_state_connected_last_time", 0L));
    }

    @Test
    public void createAndDestroyWorkManagerScheduleAndCancelThePeriodicWorker() throws Exception {
        AppContext app = AppContext.instance;
        new UIBroadcastReceiver().onReceive(app, new Intent("hu.selronia.haylou.hello.action.CREATE_WORK_MANAGER"));
        List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MI_BANDAGE_TAG_WORKER_PERIODIC").get();
        assertEquals(1, works.size());
        assertEquals(WorkInfo.State.ENQUEUED, works.get(0).getState());
        assertTrue(works.get(0).getTags().contains(WorkerMiB.class.getName()));

        new UIBroadcastReceiver().onReceive(app, new Intent("hu.selronia.haylou.hello.action.DESTROY_WORK_MANAGER"));
        works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MI_BANDAGE_TAG_WORKER_PERIODIC").get();
        assertEquals(WorkInfo.State.CANCELLED, works.get(0).getState());
    }
}
