package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReminderViewHolder;
import app.device.AppContext;
import app.device.MiBandSupport;
import app.ui.settings2.MainActivityTask;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.DaoAccessFunction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.ui.reminder.ReminderEditFragment;
import hu.selronia.tibowa.ui.reminder.ReminderFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.uimanager.UiHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import app.ui.AppPagesJobsTest;
import testutil.HealthDb;

/** The settings pages joined to the start: the main page's ways to the lists, and the lists' editors. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesNavigationTest {

    private MainActivity launch() {
        MainActivity activity = StartedApp.launch();
        return activity;
    }

    /** A watch the phone holds a GATT connection to: the lists' buttons act only then (Com1_2.this_). */
    private static void connectWatch() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf(manager.getAdapter()).setEnabled(true);
        BluetoothDevice watch = manager.getAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, watch);
        MiBandSupport.bluetoothManager = manager;
        MiBandSupport.bluetoothDevice = watch;
        MiBandSupport.bluetoothGatt = ShadowBluetoothGatt.newInstance(watch);
    }

    /** The connection lives in static fields, which outlive a test in Robolectric's sandbox. */
    @After
    public void disconnectWatch() {
        MiBandSupport.bluetoothGatt = null;
        MiBandSupport.bluetoothDevice = null;
        MiBandSupport.bluetoothManager = null;
        HealthDb.close();
    }

    @Test
    public void theReminderSettingOpensTheReminderList() {
        MainActivity activity = launch();

        new MainActivityTask(activity, 6).run();

        assertEquals(R.id.navigation_reminder, activity.navController.getCurrentDestination().getId());
        assertTrue(StartedApp.shownPage(activity) instanceof ReminderFragment);
    }

    @Test
    public void theBatteryAlarmsSecondStepOpensTheBatterySettings() {
        MainActivity activity = launch();

        new MainActivityTask(activity, 7).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.navigation_battery_setting, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void theReminderListsAddButtonOpensTheEditorOnANewReminder() {
        MainActivity activity = launch();
        new MainActivityTask(activity, 6).run();
        ReminderFragment list = (ReminderFragment) StartedApp.shownPage(activity);
        connectWatch();

        UiHelper.lastClickTime = 0L;
        list.binding.fab.performClick();

        assertEquals(R.id.navigation_reminder_edit, activity.navController.getCurrentDestination().getId());
        ReminderEditFragment editor = (ReminderEditFragment) StartedApp.shownPage(activity);
        assertEquals(-1L, editor.viewModel.reminderId.getValue());
        // reminderEntityId -1: a new reminder, whose start the editor shows
        assertEquals(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, ReminderEditFragment.createDefaultReminder().getTimeStart())),
                editor.binding.thirdInput.getText().toString());
    }

    @Test
    public void tappingAStoredRemindersCardOpensTheEditorOnIt() throws Exception {
        MainActivity activity = launch();
        DataDao dao = AppContext.instance.getDatabase().activityDao();
        androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DaoAccessFunction(dao,
                new ReminderEntity(7L, true, "ONLINE", 5_000L, 65_000L, 0L, null, "Pills", true,
                        false, true, false, false, false, false, false), 2));
        new MainActivityTask(activity, 6).run();
        StartedApp.shownPage(activity);
        connectWatch();

        RecyclerView.ViewHolder row = new AppPagesJobsTest().firstRowOf(activity, ReminderFragment.class);
        UiHelper.lastClickTime = 0L;
        ((ReminderViewHolder) row).binding.card.performClick();

        assertEquals(R.id.navigation_reminder_edit, activity.navController.getCurrentDestination().getId());
        ReminderEditFragment editor = (ReminderEditFragment) StartedApp.shownPage(activity);
        assertEquals(7L, editor.viewModel.reminderId.getValue());
    }
}
