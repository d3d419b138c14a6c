package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;


import app.device.MiBandSupport;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.call.BottomSheetCallContactsEditSettingDialogFragment;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;
import hu.selronia.tibowa.ui.call.CallMainFragment;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceSettingDialogFragment;
import hu.selronia.tibowa.uimanager.UiHelper;
import hu.selronia.tibowa.uimanager.WatchFaceManager;
import telvorio.TelvoRioDialog;
import telvorio.ValueListFragment;
import watchface.FontFamily;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** The watch faces, notifications and calls pages: each control opens the page the graph names for its call. */
@RunWith(RobolectricTestRunner.class)
public class WatchFacePagesNavigationTest {

    private MainActivity activity;

    private MainActivity launch() {
        activity = StartedApp.launch();
        return activity;
    }

    /** The page on screen; no control of the main screen leads to these pages, so the test puts the first one up. */
    private Fragment show(int destination) {
        launch().navController.navigate(destination);
        shadowOf(Looper.getMainLooper()).idle();
        UiHelper.lastClickTime = 0L;
        return StartedApp.shownPage(activity);
    }

    @Test
    public void theSettingsItemOpensTheWatchFaceSettingsSheet() {
        show(R.id.navigation_fragment_watch_face);

        shadowOf(activity).clickMenuItem(R.id.menu_item_setting);

        assertEquals(R.id.bottomSheetWatchFaceSettingDialogFragment, activity.navController.getCurrentDestination().getId());
        BottomSheetWatchFaceSettingDialogFragment sheet = (BottomSheetWatchFaceSettingDialogFragment) StartedApp.shownDialog(activity);
        // the boxes show the upload speed (a number), the image quality in percent and the default language
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.binding.inputFirst.getText().toString(), sheet.binding.inputFirst.getText().toString().matches("\\d+"));
        assertTrue(sheet.binding.inputValue.getText().toString(), sheet.binding.inputValue.getText().toString().matches("\\d+%"));
        assertEquals("System default", sheet.binding.inputSecond.getText().toString());
    }

    @Test
    public void theAddButtonWaitsForTheWatchsSync() {
        NotificationFragment page = (NotificationFragment) show(R.id.navigation_fragment_notification);

        page.binding.addButton.performClick();

        StartedApp.shownPage(activity);
        // the editor opens only once the paired watch's sync is done; until then the page says so
        assertEquals(R.id.navigation_fragment_notification, activity.navController.getCurrentDestination().getId());
        TextView message = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(page.getString(R.string.sync_required, page.getString(R.string.syncing)), message.getText().toString());
    }

    /** A watch on the line: the call pages' buttons need Bluetooth on and a connected watch. */
    public static void connectWatch() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MiBandSupport.bluetoothManager = manager;
        MiBandSupport.bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        MiBandSupport.bluetoothGatt = ShadowBluetoothGatt.newInstance(MiBandSupport.bluetoothDevice);
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, MiBandSupport.bluetoothDevice);
    }

    @After
    public void hangUp() {
        MiBandSupport.bluetoothGatt = null;
        MiBandSupport.bluetoothDevice = null;
        MiBandSupport.bluetoothManager = null;
    }

    @Test
    public void theCallButtonOpensTheContactsToEdit() {
        CallMainFragment page = (CallMainFragment) show(R.id.navigation_call);
        connectWatch();

        page.binding.fab.performClick();

        assertEquals(R.id.navigation_call_contacts, activity.navController.getCurrentDestination().getId());
        assertEquals(R.string.navigation_settings_call, activity.navController.getCurrentBackStackEntry().getArguments().getInt("label"));
        assertTrue(StartedApp.shownPage(activity) instanceof CallContactsEditFragment);
    }

    @Test
    public void theContactsSettingsItemOpensTheirSheet() {
        CallMainFragment page = (CallMainFragment) show(R.id.navigation_call);
        connectWatch();
        page.binding.fab.performClick();
        StartedApp.shownPage(activity);
        UiHelper.lastClickTime = 0L;

        shadowOf(activity).clickMenuItem(R.id.app_bar_contacts_call_contacts_setting_action);

        assertEquals(R.id.navigation_bottom_call_contacts_edit_setting, activity.navController.getCurrentDestination().getId());
        assertTrue(StartedApp.shownDialog(activity) instanceof BottomSheetCallContactsEditSettingDialogFragment);
    }

    /** No page here opens the watch-face editor, so the test opens its font picker as the editor's font item does. */
    @Test
    public void theFontPickerKeepsTheFacesOwnFontsWhenTheScreenTurns() {
        launch();
        // the face's own fonts come before the bundled ones
        HashMap<String, byte[]> faceFonts = new HashMap<>();
        faceFonts.put(WatchFaceManager.fontDirName + "Bold.ttf", new byte[0]);
        Bundle arguments = new Bundle();
        arguments.putInt("com.example.watchapp.action.REQUEST_CODE", 3);
        arguments.putStringArray("com.example.watchapp.extra.ARGUMENT_LIST_ITEMS", FontFamily.getTitlesWithWeights());
        arguments.putStringArray("com.example.watchapp.extra.ARGUMENT_LIST_VALUES", FontFamily.getFamilyNames());
        arguments.putSerializable("com.example.watchapp.extra.ARGUMENT_MAP_CUSTOM", faceFonts);
        arguments.putString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE", "rubik_bold");
        ValueListFragment picker = new ValueListFragment();
        picker.setArguments(arguments);
        picker.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        activity = StartedApp.controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        ValueListFragment shown = (ValueListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TelvoRioDialog.class.getSimpleName());
        assertEquals(FontFamily.values().length + 1, shown.adapter.values.length);
        assertEquals(WatchFaceManager.fontDirName + "Bold.ttf", shown.adapter.values[0]);
        assertEquals("rubik_bold", shown.getResultValue());
    }
}
