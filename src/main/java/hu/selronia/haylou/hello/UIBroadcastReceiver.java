/*
 * Receives Bluetooth, boot and app-defined broadcasts and turns them into connection bookkeeping
 * for the saved band address. onReceive maps the app's own STATE_CHANGED actions onto the platform
 * ACL connected or disconnected actions. It handles the two work-manager actions itself and stops
 * there. Every other intent gets the UI tag, which ForegroundIntentService routes to
 * handleBluetoothEvent, and goes either to the service starter or, when there is none, straight to
 * handleBluetoothEvent. Connection state is kept as timestamps in preferences and in
 * DeviceService, and isConnectedMostRecently compares them.
 */
package hu.selronia.haylou.hello;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import app.device.AppContext;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.multiprocess.RemoteWorkManager;

import java.util.concurrent.TimeUnit;

import app.device.MiBandSupport;
import unnamed.ChartMath;
import app.device.DeviceService;
import unnamed.ContextHelper;
import unnamed.IntentDispatcher;

public final class UIBroadcastReceiver extends BroadcastReceiver {

    /**
     * Zero means no recorded time, both for the DeviceService fields and as the default when a
     * preference key is absent.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts that arrive before the application singleton exists are dropped, because the
        // later steps read it.
        if (AppContext.instance == null) return;

        switch (intent.getAction()) {
            case "hu.selronia.haylou.hello.action.STATE_CHANGED_STATE_OFF":
            case "hu.selronia.tibowa.action.STATE_CHANGED_STATE_OFF":
                // Rewriting the action lets the disconnect path in handleBluetoothEvent treat an
                // app-reported Bluetooth-off exactly like a real link loss.
                intent.setAction(android.bluetooth.BluetoothDevice.ACTION_ACL_DISCONNECTED);
                break;
            case "hu.selronia.tibowa.action.STATE_CHANGED_STATE_ON":
                intent.setAction(android.bluetooth.BluetoothDevice.ACTION_ACL_CONNECTED);
                break;
            case "hu.selronia.haylou.hello.action.DESTROY_WORK_MANAGER":
                try {
                    // A failure to cancel is only logged, and the broadcast then ends without
                    // being forwarded.
                    RemoteWorkManager.getInstance(context.getApplicationContext())
                            .cancelUniqueWork("MI_BANDAGE_TAG_WORKER_PERIODIC");
                } catch (Exception exception) {
                    Log.e("HelloHaylou", "WorkManagerMiB.onDestroyUI() ", exception);
                }
                return;
            case "hu.selronia.haylou.hello.action.CREATE_WORK_MANAGER": {
                Constraints constraints = new Constraints.Builder().build();
                // Runs WorkerMiB about every 30 minutes, within a 5-minute flex window at the end
                // of each period, first after a one-minute delay and with no constraints.
                PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(WorkerMiB.class,
                        30L, TimeUnit.MINUTES, 5L, TimeUnit.MINUTES)
                        .setInitialDelay(1L, TimeUnit.MINUTES)
                        .addTag("HelloHaylou")
                        .setConstraints(constraints)
                        .build();
                try {
                    // REPLACE under the unique name cancels any existing schedule, so repeated
                    // CREATE broadcasts leave a single periodic job.
                    RemoteWorkManager.getInstance(context.getApplicationContext())
                            .enqueueUniquePeriodicWork("MI_BANDAGE_TAG_WORKER_PERIODIC",
                                    ExistingPeriodicWorkPolicy.REPLACE, request);
                } catch (Exception exception) {
                    AppContext.instance.logError(ChartMath.stringBuilder("WorkManagerMiB.onCreate() WorkManager.enqueueUniquePeriodicWork(): ExistingPeriodicWorkPolicy.KEEP")
                            .append(exception.getMessage()).toString(), exception);
                    // retry once
                    try {
                        // One failure leads to a second attempt with the same request. If that
                        // also fails, the error is logged and dropped.
                        RemoteWorkManager.getInstance(context.getApplicationContext())
                                .enqueueUniquePeriodicWork("MI_BANDAGE_TAG_WORKER_PERIODIC",
                                        ExistingPeriodicWorkPolicy.REPLACE, request);
                    } catch (Exception retryException) {
                        AppContext.instance.logError(ChartMath.stringBuilder("WorkManagerMiB.onCreate() WorkManager.enqueueUniquePeriodicWork(): ExistingPeriodicWorkPolicy.REPLACE")
                                .append(retryException.getMessage()).toString(), retryException);
                    }
                }
                return;
            }
        }
        // This tag is how ForegroundIntentService recognises the intent and routes it back to
        // handleBluetoothEvent.
        intent.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_UI_ONLINE_INTENT_SERVICE");

        if (AppContext.instance.getServiceStarter() != null) {
            AppContext.instance.getServiceStarter().start(intent);
        } else {
            handleBluetoothEvent(context, intent);
        }
    }

    /**
     * Synchronized on the class, so callers on the receiver thread and the service worker thread
     * update preferences and DeviceService one at a time.
     */
    public synchronized static void handleBluetoothEvent(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;

        try {
            final SharedPreferences preferences = ContextHelper.getPreferences(context);
            // This is the saved band address. When it is absent, ACL events are ignored and
            // turning Bluetooth off produces no synthetic disconnect.
            final String macAddress = preferences.getString("pref_mac_address", null);

            final String actionSwicth = intent.getAction();
            String action;
            switch (actionSwicth) {
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
                    String address = MiBandSupport.getDeviceAddress(intent);

                    // Only the saved band counts: ACL events for any other device stop here, and
                    // so do all ACL events when no address is saved.
                    if (macAddress == null || !address.equals(macAddress)) {
                        return;
                    }

                    action = intent.getAction();
                    switch (action) {
                        case BluetoothDevice.ACTION_ACL_CONNECTED: {
                            // The same timestamp goes to preferences, which keep it across process
                            // restarts, and to DeviceService, which isConnectedMostRecently checks
                            // first.
                            long connectedTime = System.currentTimeMillis();

                            //we store information about connected state
                            preferences.edit().putLong("pref_mi_band_state_connected_last_time", connectedTime).apply();
                            DeviceService.setConnectedTime(connectedTime); //we store the connected time
                            IntentDispatcher.getInstance(AppContext.instance).dispatch(intent);
                            break;
                        }

                        case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
                            // Besides recording the timestamp, a disconnect clears the
                            // MiBandSupport connected flag and resets its state before the intent
                            // is dispatched.
                            long disconnectedTime = System.currentTimeMillis();
                            preferences.edit().putLong("pref_mi_band_state_disconnected_last_time", disconnectedTime).apply();
                            DeviceService.getInstance().disconnectedLastTime = disconnectedTime;
                            MiBandSupport.connected = false;
                            MiBandSupport.resetState();

                            IntentDispatcher.getInstance(AppContext.instance).dispatch(intent);
                            break;
                        }
                    }
                    break;
                }

                case Intent.ACTION_BOOT_COMPLETED:
                case "android.intent.action.QUICKBOOT_POWERON":
                case Intent.ACTION_REBOOT: {
                    // Each of the three boot actions only asks AndroidBroadcastReceiver to restart
                    // the service; nothing is recorded here.
                    Intent intentDeviceReceiver = new Intent(context, AndroidBroadcastReceiver.class);
                    intentDeviceReceiver.setAction("hu.selronia.tibowa.action.SERVICE_RESTART");
                    context.sendBroadcast(intentDeviceReceiver);
                    break;
                }

                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Only the change to STATE_OFF matters; other adapter states are ignored.
                    if (intent.getExtras() != null && intent.getExtras().getInt(BluetoothAdapter.EXTRA_STATE) == BluetoothAdapter.STATE_OFF) {
                        // Bluetooth turned off while the band counts as connected: report it as disconnected
                        if (macAddress != null && isConnectedMostRecently(preferences)) {
                            // The synthetic broadcast carries the address as a string in
                            // EXTRA_DEVICE. It comes back through onReceive, which rewrites it to
                            // ACL_DISCONNECTED, so the disconnect time is recorded.
                            Intent intentDisconnected = new Intent(context, UIBroadcastReceiver.class);
                            intentDisconnected.setAction("hu.selronia.haylou.hello.action.STATE_CHANGED_STATE_OFF");
                            intentDisconnected.putExtra(BluetoothDevice.EXTRA_DEVICE, macAddress);
                            context.sendBroadcast(intentDisconnected);
                        }

                    }
            }
        } catch (Exception exception) {
            // Any failure in the branches above is logged together with the action and then
            // swallowed.
            AppContext.instance.logError("UIBroadcastReceiver.onHandleIntent() " + intent.getAction(), exception);
        }
    }

    /**
     * A nonzero in-memory DeviceService time wins over the stored one. The band counts as
     * connected only if a connect time exists and is not older than the last disconnect. For
     * example, connected 5000 and disconnected 3000 gives true, equal times give true, and a
     * resolved connect time of 0 gives false whatever the disconnect time.
     */
    public static boolean isConnectedMostRecently(SharedPreferences sharedPreferences) {
        long connectedTime = (DeviceService.getConnectedTime() != DEFAULT_VALUE) ? DeviceService.getConnectedTime() : sharedPreferences.getLong("pref_mi_band_state_connected_last_time", DEFAULT_VALUE);
        long disconnectedTime = (DeviceService.getDisconnectedTime() != DEFAULT_VALUE) ? DeviceService.getDisconnectedTime() : sharedPreferences.getLong("pref_mi_band_state_disconnected_last_time", DEFAULT_VALUE);

        return ((connectedTime != DEFAULT_VALUE) && (connectedTime >= disconnectedTime));
    }

    /** Whether the watch is connected, read from the app's own preferences (the scan and search
     *  screens ask without a preferences object at hand). */
    public static boolean isReceiving() {
        return isConnectedMostRecently(ContextHelper.getPreferences(AppContext.instance));
    }
}
