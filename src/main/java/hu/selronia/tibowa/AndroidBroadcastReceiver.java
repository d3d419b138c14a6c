/*
 * Receives system broadcasts (boot, Bluetooth adapter and ACL, phone state, power, battery, time,
 * volume) and the app's own actions, then handles each one inline or forwards it to one of the
 * work-queue services (DeviceIntentService, MiBandIntentService,
 * AndroidNotificationListenerService, WeatherIntentService). The app-defined
 * STATE_CHANGED_STATE_ON and STATE_CHANGED_STATE_OFF actions are rewritten into ACL connected or
 * disconnected. These and real ACL events for the saved watch end in a ServiceStartTask and a
 * mirror broadcast to UIBroadcastReceiver. The static send helpers build explicit broadcasts
 * addressed back to this receiver. The static timestamps throttle repeated events across calls:
 * startup work at most once per 20 s, adapter on and off once per 4 s, and ringing without a
 * number matched within 1.5 s.
 */
package hu.selronia.tibowa;

import app.compat.PermissionChecker;

import android.Manifest;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;


import app.device.AlertType;
import app.device.AppDataValue;
import app.device.StringDecoder;
import app.device.MiBandSupport;
import app.device.AppPreferences;
import app.device.AppState;
import app.device.ByteArrayUtils;
import app.device.DeviceService;
import app.device.WorkManagerScheduler;
import app.device.ServiceStartTask;
import app.device.DelayedStartTask;

import com.bumptech.glide.com3_2;
import device.BandManager;
import com.google.android.gms.location.LocationResult;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.haylou.hello.weather.WeatherIntentService;

import androidx.core.app.NotificationManagerCompat;

public final class AndroidBroadcastReceiver extends BroadcastReceiver {
    /**
     * Time of the last adapter STATE_ON that led to a reconnect broadcast. It is static, so the
     * throttle holds across onReceive calls on different receiver instances.
     */
    public static long lastAdapterOnMillis;
    /**
     * Time of the last adapter STATE_OFF that produced a STATE_CHANGED_STATE_OFF broadcast. It
     * starts at 0, so the first STATE_OFF always passes the 4 s check.
     */
    public static long lastAdapterOffMillis;
    /**
     * Time of the last accepted boot or restart action. It starts at 0, so the first such action
     * after the process starts always schedules the DelayedStartTasks.
     */
    public static long lastStartupMillis;
    public static final int NONE = 0;
    /**
     * Time of the last RINGING state whose incoming number was null. The 1.5 s window for the
     * unknown-caller alert is measured from it.
     */
    public static long lastRingMillis;

    /**
     * Builds an explicit broadcast to this receiver with CONNECTION_CLOSE. onReceive forwards that
     * action, together with its selector and extras, to MiBandIntentService.
     */
    public static void sendConnectionClose(Context context) {
        Intent serviceIntent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
        serviceIntent.setAction("hu.selronia.tibowa.action.CONNECTION_CLOSE");

        context.getApplicationContext().sendBroadcast(serviceIntent);
    }

    /**
     * Returns the call-block flag of the shared AppDataValue held in
     * ByteArrayUtils.DEFAULT_COMPARATOR. No Bluetooth adapter is queried here.
     */
    public static boolean isBluetoothReady() {
        return ByteArrayUtils.DEFAULT_COMPARATOR.getCallBlockEnabled();
    }

    /**
     * The flag travels as an extra. onReceive copies every extra of CONNECTION_SET_BONDED into the
     * MiBandIntentService intent, so the service reads it under the same key.
     */
    public static void sendSetBonded(Context context, boolean setBonded) {
        Intent serviceIntent = new Intent(context, AndroidBroadcastReceiver.class).setAction("hu.selronia.tibowa.action.CONNECTION_SET_BONDED");
        serviceIntent.setPackage(context.getPackageName());
        serviceIntent.putExtra("hu.selronia.tibowa.extra.CONNECTION_SET_BONDED_ENABLED", setBonded);

        context.getApplicationContext().sendBroadcast(serviceIntent);
    }

    /**
     * Asks this receiver to treat the watch as connected. A null macAddress leaves EXTRA_DEVICE
     * out, and onReceive then fills in the saved address. A null name is passed to the settings
     * update as null. The only-connect, standalone and immediately flags go into extras and reach
     * ServiceStartTask unchanged.
     */
    public static void sendStateChangedOn(Context context, String macAddress, String name, boolean onlyConnect, boolean setStandalonePrefs, boolean immediately) {
        AppState appState = AppState.instance;
        // The connect trace is logged only while the shared callNetViber flag is set.
        if (ByteArrayUtils.DEFAULT_COMPARATOR.callNetViber) {
            Log.e("TiBoWa", "connect() onlyConnect: " + onlyConnect + ", setStandalonePrefs: " + setStandalonePrefs + ", immediately: " + immediately + ", macAddress: " + macAddress + ", bondedName: " + name);
        }

        Intent intent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
        intent.setAction("hu.selronia.tibowa.action.STATE_CHANGED_STATE_ON");
        intent.setPackage(context.getPackageName());
        if (macAddress != null) {
            // The address is stored as a String under the key the system ACL broadcasts use for a
            // BluetoothDevice, so both kinds of intent are read through
            // MiBandSupport.getDeviceAddress.
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, macAddress);
        }
        if (name != null) {
            intent.putExtra("hu.selronia.tibowa.extra.STATE_CHANGED_STATE_ON_DEVICE_NAME", name);
        }
        intent.putExtra("hu.selronia.haylou.hello.extra.STATE_CHANGED_STATE_ON_ONLY_CONNECT", onlyConnect);
        intent.putExtra("hu.selronia.haylou.hello.extra.STATE_CHANGED_STATE_ON_STANDALONE", setStandalonePrefs);
        intent.putExtra("hu.selronia.tibowa.extra.CONNECTION_IMMEDIATELY", immediately);

        // Sent through the application context, so the broadcast does not depend on the caller's
        // lifetime.
        context.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The whole broadcast is dropped without handling when the service context is missing or
        // not yet ready. Boot actions are dropped as well in that case.
        if (AppState.getServiceContext() != null && AppState.getServiceContext().isServiceReady()) {
            // Raw SharedPreferences, used for runtime state such as battery flags and the
            // incoming-call record. User settings are read through the AppPreferences wrapper
            // obtained below.
            final SharedPreferences sharedPrefs = AppState.getAppContext().getPreferences(context);

            // The rewrite happens before the switch, so the intent reaches the ACL path with the
            // watch-address fix-ups applied.
            if (intent.getAction().equals("hu.selronia.tibowa.action.STATE_CHANGED_STATE_ON")) {
                // handled further on as a connection of the watch
                intent.setAction(BluetoothDevice.ACTION_ACL_CONNECTED);

                // Reads EXTRA_DEVICE. A null result means the sender passed no address (see
                // sendStateChangedOn).
                String macAddress = MiBandSupport.getDeviceAddress(intent);
                if (macAddress != null) {
                    // Read before the settings update, because it is the only way to tell whether
                    // the watch has changed.
                    String macAddressWatchPrev = AppState.getSettings().deviceMac;
                    String deviceName = intent.getStringExtra("hu.selronia.tibowa.extra.STATE_CHANGED_STATE_ON_DEVICE_NAME");
                    // Saves the new address and name. Example: saved "A", intent "B". The settings
                    // become B, the check below sees a change, and the address read again later is
                    // B, so the ACL path matches B.
                    AppState.getSettings().update(macAddress, deviceName);

                    if (!macAddress.equals(macAddressWatchPrev)) { //ha nem ugyanaz az óra az új mint az elõzõ
                        // When the watch changes, every pending callback and message on the
                        // notification listener worker handler is dropped, so work queued before
                        // the switch does not run afterwards. The three null checks guard each
                        // step of the chain.
                        if (AndroidNotificationListenerService.getRunningService() != null
                                && AndroidNotificationListenerService.instance != null
                                && AndroidNotificationListenerService.instance.serviceWorker != null) {
                            Handler nlsHandler = AndroidNotificationListenerService.instance.serviceWorker.handler;
                            if (nlsHandler != null) {
                                nlsHandler.removeCallbacksAndMessages(null);
                            }
                        }
                        // The link state is reset only after the queue is cleared, so no queued
                        // task runs against the reset state.
                        MiBandSupport.closeAndReset();
                    }
                } else {
                    // Without an address, the saved one is filled in. The ACL path then compares
                    // the saved address with itself and treats the event as this watch's.
                    intent.putExtra(BluetoothDevice.EXTRA_DEVICE, AppState.getSettings().deviceMac);
                }
            } else if (intent.getAction().equals("hu.selronia.tibowa.action.STATE_CHANGED_STATE_OFF")) {
                // handled further on as a disconnection of the watch
                intent.setAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            }

            // Read after the possible update above, so for STATE_CHANGED_STATE_ON it already holds
            // the new address. It is null when no watch was ever saved, and that disables the
            // adapter, phone and ACL handling below.
            String macAddressWatchPrev = AppState.getSettings().deviceMac;

            try {
                AppPreferences prefs = AppState.getAppContext().getPreferences();
                Intent miBandIntentService;
                final Context appContext = context.getApplicationContext();
                // Every case returns except the two ACL actions, which break out of the switch to
                // the watch-link code. Unknown actions return through default.
                switch (intent.getAction()) {
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        break;
                    case "android.intent.action.QUICKBOOT_POWERON":
                    case Intent.ACTION_BOOT_COMPLETED:
                    case Intent.ACTION_REBOOT:
                    case "hu.selronia.tibowa.action.SERVICE_RESTART":
                        // Throttle example: boot at t=0 sets lastStartupMillis=0. SERVICE_RESTART
                        // at 15000 fails 15000 > 20000 and is skipped. Another restart at 25000
                        // passes.
                        long currentTimeMillis = System.currentTimeMillis();
                        // the services are started at most once in 20 seconds
                        if (currentTimeMillis > lastStartupMillis + 20000L) {
                            lastStartupMillis = currentTimeMillis;

                            // Three DelayedStartTasks with indices 0, 1 and 2 are posted on the
                            // main handler at 200, 500 and 600 ms, so they run in that order after
                            // this call returns.
                            AndroidNotificationListenerService.getMainHandler().postDelayed(new DelayedStartTask(appContext, 0), 200L);
                            AndroidNotificationListenerService.getMainHandler().postDelayed(new DelayedStartTask(appContext, 1), 500L);
                            AndroidNotificationListenerService.getMainHandler().postDelayed(new DelayedStartTask(appContext, 2), 600L);
                        }
                        // Returns whether or not the throttle allowed the start, so a boot action
                        // never reaches the ACL path.
                        return;
                    case "android.media.VOLUME_CHANGED_ACTION": {
                        // only the music stream is forwarded
                        if (intent.getExtras() != null && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 3) {
                            Intent deviceIntentService = new Intent(context, DeviceIntentService.class);
                            // The selector and all extras of the system intent are copied, so
                            // DeviceIntentService sees the same volume values.
                            deviceIntentService.fillIn(intent, Intent.FILL_IN_SELECTOR);
                            deviceIntentService.putExtras(intent);
                            // On API 26 and later, the forward is skipped while the listener
                            // worker thread or running service is missing. Below API 26 it is
                            // always enqueued.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                    && (AndroidNotificationListenerService.getWorkerThread() == null || AndroidNotificationListenerService.getRunningService() == null)) {
                                return;
                            }
                            DeviceIntentService.enqueueWork(appContext, deviceIntentService);
                        }
                        return;
                    }
                    case "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED":
                        // Exact alarms are rescheduled from the current settings whenever the
                        // system reports a change in the permission.
                        MiBandIntentService.updateExactAlarms(context, prefs);
                        return;
                    case "hu.selronia.tibowa.action.WEATHER_LOCATION":
                        Location paramLocation = null;
                        // A location result carried by the intent is tried first. The single
                        // Location under the legacy extra key is used only when no result was
                        // found.
                        if (LocationResult.hasResult(intent)) {
                            LocationResult result = LocationResult.extractResult(intent);
                            if (result != null) {
                                paramLocation = result.getLastLocation();
                            }
                        }
                        if (paramLocation == null && intent.getExtras().containsKey("com.google.android.location.LOCATION")) {
                            paramLocation = (Location) intent.getExtras().get("com.google.android.location.LOCATION");
                        }
                        if (paramLocation != null) {
                            // The max-age setting defaults to 10000 when it is unset.
                            long age = prefs.getLong(AppPreferences.PREF_LOCATION_MAX_AGE, 10000L);
                            // com3_2.case_ decides on the location and max age. When it accepts,
                            // com3_2.i receives latitude and longitude. Otherwise the coordinates
                            // are only stored in the weather preferences as floats.
                            if (com3_2.case_(paramLocation, age)) {
                                com3_2.i(context, paramLocation.getLatitude(), paramLocation.getLongitude());
                            } else {
                                prefs.putFloat("pref_weather_latitude", (float) paramLocation.getLatitude());
                                prefs.putFloat("pref_weather_longitude", (float) paramLocation.getLongitude());
                            }
                        }
                        return;
                    case "hu.selronia.tibowa.action.CHECK_NOTIFICATION_LISTENER_SERVICE":
                    case "hu.selronia.tibowa.action.ACTION_GET_ACTIVE_NOTIFICATIONS":
                    case "hu.selronia.tibowa.action.ACTION_TOUCH_MUSIC_SETTING":
                        // The intent targets AndroidNotificationListenerService with the action
                        // and all extras, and is enqueued with true as the last argument. Queuing
                        // uses the application context, although the intent is built on the
                        // service context.
                        miBandIntentService = new Intent(AppState.getServiceContext(), AndroidNotificationListenerService.class);
                        miBandIntentService.setAction(intent.getAction());
                        miBandIntentService.putExtras(intent);

                        AndroidNotificationListenerService.enqueueWork(appContext, miBandIntentService, true);
                        return;
                    case "hu.selronia.tibowa.action.HAVE_NOTIF_REMINDER_ALARM":
                    case "hu.selronia.tibowa.action.HAVE_NOTIF_REMINDER_ALARM_OFF":
                    case "hu.selronia.tibowa.action.HAVE_NOTIF_REMINDER_ALARM_ON":
                    case "hu.selronia.tibowa.action.ONGOING_NOTIFICATION_UPDATE":
                        // Only the action is forwarded. These four actions need no extras.
                        miBandIntentService = new Intent(AppState.getServiceContext(), AndroidNotificationListenerService.class);
                        miBandIntentService.setAction(intent.getAction());

                        AndroidNotificationListenerService.enqueueWork(appContext, miBandIntentService, true);
                        return;
                    case "hu.selronia.tibowa.action.ALARM_TO_MI_BAND_SIGNAL":
                        miBandIntentService = new Intent(AppState.getServiceContext(), AndroidNotificationListenerService.class);
                        miBandIntentService.setAction(intent.getAction());
                        // Unlike the group above, the selector is copied as well as the extras.
                        miBandIntentService.fillIn(intent, Intent.FILL_IN_SELECTOR);
                        miBandIntentService.putExtras(intent);

                        AndroidNotificationListenerService.enqueueWork(appContext, miBandIntentService, true);
                        return;
                    case "hu.selronia.tibowa.action.ACTION_UPDATE_THEME_LANGUAGE": {
                        // The theme and language are updated in this process first. Only then is
                        // the action passed to the listener service, which is enqueued with false
                        // as the last argument.
                        AppState.getAppContext().updateThemeLanguage(null);

                        miBandIntentService = new Intent(AppState.getServiceContext(), AndroidNotificationListenerService.class);
                        miBandIntentService.setAction(intent.getAction());
                        miBandIntentService.putExtras(intent);
                        AndroidNotificationListenerService.enqueueWork(appContext, miBandIntentService, false);
                        return;
                    }
                    case Intent.ACTION_POWER_DISCONNECTED: {
                        // commit writes synchronously, so the cleared last-notification time is
                        // gone before the battery alarm is cancelled.
                        sharedPrefs.edit().remove("pref_battery_phone_last_notification_time").commit();
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // The PendingIntent is rebuilt from DeviceIntentService, so cancel matches
                        // the alarm that was set with it.
                        alarmManager.cancel(DeviceIntentService.getBatteryAlarmPendingIntent(context));
                        return;
                    }
                    case Intent.ACTION_BATTERY_CHANGED: {
                        // The enable flag is committed synchronously before
                        // updateBroadcastReceivers reads sharedPrefs, so the receivers are set up
                        // from the new value false.
                        sharedPrefs.edit().putBoolean("pref_battery_phone_broadcast_enabled_action_battery_changed", false).commit();
                        AppState.getServiceContext().updateBroadcastReceivers(prefs, sharedPrefs);

                        Intent deviceIntentService = new Intent(context, DeviceIntentService.class);
                        deviceIntentService.setAction(intent.getAction());
                        deviceIntentService.putExtras(intent);
                        // The battery broadcast's action and extras, such as level and status, are
                        // passed on unchanged.
                        DeviceIntentService.enqueueWork(appContext, deviceIntentService);
                        return;
                    }
                    case Intent.ACTION_POWER_CONNECTED:
                    case "hu.selronia.tibowa.action.BATTERY_PHONE_CHANGED": {
                        // This is the reverse of the battery-changed case: the last-notification
                        // time is cleared and the flag set to true, then receivers are updated
                        // from the new values.
                        sharedPrefs.edit().remove("pref_battery_phone_last_notification_time").putBoolean("pref_battery_phone_broadcast_enabled_action_battery_changed", true).commit();
                        AppState.getServiceContext().updateBroadcastReceivers(prefs, sharedPrefs);
                        return;
                    }
                    case "hu.selronia.tibowa.action.APP_SET_BROADCAST_RECEIVER": {
                        // Only re-registers receivers from the current values, without changing
                        // any flag.
                        AppState.getServiceContext().updateBroadcastReceivers(prefs, sharedPrefs);
                        return;
                    }
                    case "hu.selronia.tibowa.action.CONNECTION_SET_BONDED":
                    case "hu.selronia.tibowa.action.CONNECTION_REMOVE":
                    case "hu.selronia.tibowa.action.CONNECTION_CLOSE":
                    case "hu.selronia.tibowa.action.SET_LIFT_WRIST":
                    case "hu.selronia.tibowa.action.SET_BLOOD_OXYGEN":
                    case "hu.selronia.tibowa.action.SET_PULSE":
                        // All connection and sensor commands, such as the bonded flag from
                        // sendSetBonded, are forwarded with action, selector and extras to
                        // MiBandIntentService.
                        miBandIntentService = new Intent(context, MiBandIntentService.class);
                        miBandIntentService.setAction(intent.getAction());
                        miBandIntentService.fillIn(intent, Intent.FILL_IN_SELECTOR);
                        miBandIntentService.putExtras(intent);
                        MiBandIntentService.enqueueWork(appContext, miBandIntentService);
                        return;
                    case "hu.selronia.tibowa.action.READ_BATTERY_AND_TRACKER":
                        miBandIntentService = new Intent(context, MiBandIntentService.class);
                        // Only the action is forwarded. The request needs no extras.
                        miBandIntentService.setAction("hu.selronia.tibowa.action.READ_BATTERY_AND_TRACKER");
                        MiBandIntentService.enqueueWork(appContext, miBandIntentService);
                        return;
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Only STATE_ON and STATE_OFF are handled. Turning-on, turning-off and any
                        // other state fall through to return.
                        int state = intent.getExtras().getInt(BluetoothAdapter.EXTRA_STATE);
                        switch (state) {
                            case BluetoothAdapter.STATE_ON:
                                // Reconnecting on adapter ON needs three things: callEnabled is
                                // set, a watch is saved, and 4 s have passed. Example: ON at 10000
                                // passes and stores 10000. ON at 12000 fails 12000 >= 14000 and is
                                // skipped.
                                if (ByteArrayUtils.DEFAULT_COMPARATOR.callEnabled) {
                                    long currentTime = System.currentTimeMillis();
                                    if (macAddressWatchPrev != null) {
                                        if (currentTime >= lastAdapterOnMillis + 4000L) {
                                            lastAdapterOnMillis = currentTime;

                                            // Null address and name make the STATE_ON handler fill
                                            // in the saved watch. Standalone is true, immediately
                                            // false.
                                            AndroidBroadcastReceiver.sendStateChangedOn(AppState.getServiceContext(), null, null, false, true, false);
                                        }
                                    }
                                }
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                // Unlike STATE_ON, this does not depend on callEnabled. Only a
                                // saved watch and the 4 s throttle are checked.
                                long currentTime = System.currentTimeMillis();
                                if (macAddressWatchPrev != null) {
                                    if (currentTime >= lastAdapterOffMillis + 4000L) {
                                        lastAdapterOffMillis = currentTime;

                                        Intent intentOff = new Intent(context, AndroidBroadcastReceiver.class);
                                        intentOff.setAction("hu.selronia.tibowa.action.STATE_CHANGED_STATE_OFF");
                                        intentOff.setPackage(context.getPackageName());
                                        // The saved address is attached, so the ACL path treats
                                        // the rewritten OFF intent as coming from this watch.
                                        intentOff.putExtra(BluetoothDevice.EXTRA_DEVICE, macAddressWatchPrev);
                                        context.sendBroadcast(intentOff);
                                    }
                                }
                                break;
                        }
                        return;
                    case "hu.selronia.tibowa.action.SEND_UI_TO_SERVICE":
                        // The wrapped Intent is read from a Bundle under the same key as the outer
                        // extra. The target service is then chosen by the string tag.
                        Bundle bundle = intent.getBundleExtra("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE");

                        Intent newIntent = bundle.getParcelable("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE");

                        try {
                            // The inner intent's own extra under that key is overwritten with an
                            // empty Intent. A failure is only logged, and dispatch continues.
                            newIntent.putExtra("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE", new Intent());
                        } catch (Exception e) {
                            Log.e("TiBoWa", "AndroidBroadcastReceiver.onReceive()", e);
                        }

                        // An unrecognised tag matches no case, so nothing is enqueued. These four
                        // calls use the receiver's context, not the application context.
                        switch (intent.getStringExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG")) {
                            case "TAG_DEVICE_INTENT_SERVICE":
                                DeviceIntentService.enqueueWork(context, newIntent);
                                break;
                            case "TAG_MIBAND_INTENT_SERVICE":
                                MiBandIntentService.enqueueWork(context, newIntent);
                                break;
                            case "TAG_NLS_INTENT_SERVICE":
                                AndroidNotificationListenerService.enqueueWork(context, newIntent, false);
                                break;
                            case "TAG_WEATHER_INTENT_SERVICE":
                                WeatherIntentService.enqueueWork(context, newIntent);
                                break;
                        }
                        return;
                    case "hu.selronia.tibowa.action.ACTION_UPDATE_APP_DATA":
                        // All extras of the intent are handed to the shared AppDataValue, which
                        // the flag reads elsewhere in this method use.
                        ByteArrayUtils.DEFAULT_COMPARATOR.updateAppData(intent.getExtras());
                        return;
                    case "hu.selronia.tibowa.action.ACTION_UPDATE_APP_DATA_CONNECTED_DISCONNECTION_TIMES":
                        ((DeviceService) AppState.instance.deviceService).loadConnectionTimes(prefs);
                        return;
                    case "hu.selronia.tibowa.action.APP_CLEAR_INTENT_SERVICE_QUEUE":
                        // This is the same queue clearing as on a watch change, but without
                        // checking getRunningService.
                        if (AndroidNotificationListenerService.instance != null
                                && AndroidNotificationListenerService.instance.serviceWorker != null) {
                            Handler nlsHandler = AndroidNotificationListenerService.instance.serviceWorker.handler;
                            if (nlsHandler != null) {
                                nlsHandler.removeCallbacksAndMessages(null);
                            }
                        }
                        return;
                    case "hu.selronia.tibowa.action.ACTION_START_LOG":
                        // Logging is switched on the service context. Both log actions return
                        // without touching the watch link.
                        AppState.getServiceContext().startLogging();
                        return;
                    case "hu.selronia.tibowa.action.ACTION_STOP_LOG":
                        AppState.getServiceContext().stopLogging();
                        return;
                    case "hu.selronia.tibowa.action.FETCH_CANCEL":
                        // Both fetch actions go straight to the fetcher held by
                        // BandManager.INSTANCE. The status reply gets the whole intent.
                        BandManager.INSTANCE.fetcher.onCancel();
                        return;
                    case "hu.selronia.tibowa.action.FETCH_IS_STARTED":
                        BandManager.INSTANCE.fetcher.replyStatus(intent);
                        return;
                    case "hu.selronia.tibowa.action.REMINDER": {
                        // REMINDER and DND forward action, selector and extras. BACKUP_AUTO below
                        // copies only the action and extras.
                        Intent deviceIntentService = new Intent(context, DeviceIntentService.class);
                        deviceIntentService.setAction(intent.getAction());
                        deviceIntentService.fillIn(intent, Intent.FILL_IN_SELECTOR);
                        deviceIntentService.putExtras(intent);
                        DeviceIntentService.enqueueWork(appContext, deviceIntentService);
                        return;
                    }
                    case "hu.selronia.tibowa.action.DND": {
                        Intent deviceIntentService = new Intent(context, DeviceIntentService.class);
                        deviceIntentService.setAction(intent.getAction());
                        deviceIntentService.fillIn(intent, Intent.FILL_IN_SELECTOR);
                        deviceIntentService.putExtras(intent);
                        DeviceIntentService.enqueueWork(appContext, deviceIntentService);
                        return;
                    }
                    case "hu.selronia.tibowa.action.BACKUP_AUTO": {
                        Intent deviceIntentService = new Intent(context, DeviceIntentService.class);
                        deviceIntentService.setAction(intent.getAction());
                        deviceIntentService.putExtras(intent);
                        DeviceIntentService.enqueueWork(appContext, deviceIntentService);
                        return;
                    }
                    case "hu.selronia.tibowa.action.BATTERY_ALARM_DISMISS":
                        // Removes the posted battery notification. Tag and id must match the ones
                        // it was posted with.
                        NotificationManagerCompat alarmSettings = NotificationManagerCompat.from(context);
                        alarmSettings.cancel("hu.example.haylou.hello.action.BATTERY_ALARM", 9000);
                        return;
                    case Intent.ACTION_TIMEZONE_CHANGED:
                    case Intent.ACTION_TIME_CHANGED: {
                        // A time or time-zone change only queues SET_CURRENT_TIME, with no extras,
                        // so the service sets the time again.
                        miBandIntentService = new Intent(context, MiBandIntentService.class);
                        miBandIntentService.setAction("hu.selronia.tibowa.action.SET_CURRENT_TIME");
                        MiBandIntentService.enqueueWork(appContext, miBandIntentService);
                        return;
                    }
                    case "hu.selronia.tibowa.action.DO_WORK_SERVICE":
                        // Passes true to WorkManagerScheduler.handleService and returns.
                        WorkManagerScheduler.handleService(true);
                        return;
                    case TelephonyManager.ACTION_PHONE_STATE_CHANGED: {
                        // The adapter is read through the app's BluetoothManager. A null adapter
                        // does not block the alerts below, but a disabled one does.
                        BluetoothAdapter mBluetoothAdapter = AppState.getAppContext().getBluetoothManager().getAdapter();
                        AppDataValue callSettings = ByteArrayUtils.DEFAULT_COMPARATOR;
                        // Alerts need a saved watch, a usable adapter, and both callAnswerEnabled
                        // and callEnabled. callTextEnabled then chooses between looking up the
                        // caller's name and showing only the number.
                        boolean auth = callSettings.callAnswerEnabled;
                        boolean enabled = callSettings.callEnabled;
                        boolean callTextEnabled = callSettings.getCallTextEnabled();

                        if (macAddressWatchPrev != null) { //ha van beállítva órámhoz kapcsolódás
                            if (mBluetoothAdapter == null || mBluetoothAdapter.isEnabled()) { //ha nem null, vagy ha engedélyezve van a bluetooth
                                if (auth && enabled) {
                                    // IDLE and OFFHOOK both send ALERT_CALL_TEXT_STOP, and only
                                    // RINGING starts an alert. Any other state does nothing.
                                    String phoneStateChanged = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
                                    boolean debug = ByteArrayUtils.DEFAULT_COMPARATOR.getCallNetDiscord();
                                    if (debug) {
                                        Log.i("TiBoWa", "phoneStateChanged: " + phoneStateChanged);
                                    }

                                    if (phoneStateChanged.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                                        miBandIntentService = new Intent(context, MiBandIntentService.class);
                                        miBandIntentService.setAction(AlertType.ALERT_CALL_TEXT_STOP.toString());
                                        MiBandIntentService.enqueueWork(appContext, miBandIntentService);
                                    } else if (phoneStateChanged.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                                        // The number extra can be null. With call text on, that
                                        // case goes to the branch below that counts rings.
                                        String callerNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

                                        if (callTextEnabled) {
                                            String callerName = null;
                                            if (debug) {
                                                Log.i("TiBoWa", "phoneStateChanged: callerNumber: " + callerNumber);
                                            }
                                            if (callerNumber != null) {
                                                // Contacts are queried only with READ_CONTACTS
                                                // granted. The PhoneLookup filter URI takes the
                                                // encoded number, and the display name is taken from
                                                // the first matching row.
                                                if (PermissionChecker.checkPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                                    Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(callerNumber)), new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
                                                    if (cursor != null && cursor.moveToFirst()) {
                                                        int index = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                                                        callerName = cursor.getString(index);
                                                    }
                                                    // The cursor is closed whether or not a row matched.
                                                    if (cursor != null && !cursor.isClosed()) {
                                                        cursor.close();
                                                    }
                                                }

                                                // Without a contact match, or with an empty name,
                                                // the number itself is shown.
                                                if ((callerName == null) || callerName.isEmpty()) {
                                                    callerName = callerNumber;
                                                }

                                                // Stores "phone|name|number" for the call-end
                                                // notification. Example: number 5551234 with no
                                                // contact stores "phone|5551234|5551234".
                                                if (prefs.getBoolean("pref_call_notification_end", false)) {
                                                    sharedPrefs.edit().putString("pref_incoming_call", "phone|" + callerName + "|" + callerNumber).apply();
                                                }

                                                if (debug) {
                                                    Log.i("TiBoWa", "phoneStateChanged: callerName: " + callerName);
                                                }

                                                miBandIntentService = new Intent(context, MiBandIntentService.class);
                                                miBandIntentService.setAction(AlertType.ALERT_CALL_TEXT.toString());
                                                miBandIntentService.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                                                MiBandIntentService.enqueueWork(appContext, miBandIntentService);
                                            } else {
                                                // The dialer packages are fetched only for the debug
                                                // log. The system dialer is queried only on API 29
                                                // and later.
                                                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                                                String defaultDialerPackage = telecomManager.getDefaultDialerPackage();
                                                String systemDialerPackage = null;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                    systemDialerPackage = telecomManager.getSystemDialerPackage();
                                                }
                                                if (debug) {
                                                    Log.i("TiBoWa", "phoneStateChanged2: callerNumber: " + null);
                                                    Log.i("TiBoWa", "phoneStateChanged2: defaultDialerPackage:" + defaultDialerPackage);
                                                    Log.i("TiBoWa", "phoneStateChanged2: defaultDialerPackage:" + systemDialerPackage);
                                                }

                                                long currentTime = System.currentTimeMillis();
                                                // a second ringing without a number within 1.5 seconds is shown as an unknown caller
                                                if (currentTime <= lastRingMillis + 1500L) {
                                                    if (prefs.getBoolean("pref_call_notification_end", false)) {

                                                        // Any stored caller record is removed, so the
                                                        // call-end notification does not show an earlier
                                                        // caller.
                                                        sharedPrefs.edit().remove("pref_incoming_call").apply();
                                                    }

                                                    miBandIntentService = new Intent(context, MiBandIntentService.class);
                                                    miBandIntentService.setAction(AlertType.ALERT_CALL_TEXT.toString());
                                                    miBandIntentService.putExtra("hu.selronia.mibandage.extra.TEXT", context.getString(R.string.unknown_person));
                                                    MiBandIntentService.enqueueWork(appContext, miBandIntentService);
                                                }
                                                // Updated on every ring without a number, whether or
                                                // not the alert was sent.
                                                lastRingMillis = currentTime;
                                            }

                                        } else {
                                            // With call text off, no contact lookup is done. The
                                            // record stores the unknown-person string and the
                                            // number, or an empty string when the number is null.
                                            if (prefs.getBoolean("pref_call_notification_end", false)) {
                                                sharedPrefs.edit().putString("pref_incoming_call", "phone|" + context.getString(R.string.unknown_person) + "|" + (callerNumber != null ? callerNumber : "")).apply();
                                            }

                                            miBandIntentService = new Intent(context, MiBandIntentService.class);
                                            miBandIntentService.setAction(AlertType.ALERT_CALL_TEXT.toString());
                                            // The watch shows the number, or the unknown-person
                                            // string when the number is null.
                                            miBandIntentService.putExtra("hu.selronia.mibandage.extra.TEXT", (callerNumber == null ? context.getString(R.string.unknown_person) : callerNumber));
                                            MiBandIntentService.enqueueWork(appContext, miBandIntentService);
                                        }

                                    } else if (phoneStateChanged.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                                        miBandIntentService = new Intent(context, MiBandIntentService.class);
                                        miBandIntentService.setAction(AlertType.ALERT_CALL_TEXT_STOP.toString());
                                        MiBandIntentService.enqueueWork(appContext, miBandIntentService);
                                    }
                                }
                            }
                        }

                        return;
                    }
                    default:
                        return;
                }

                // only ACL_CONNECTED and ACL_DISCONNECTED get here
                boolean bluetoothEnabled = ByteArrayUtils.DEFAULT_COMPARATOR.callEnabled;
                boolean debug = ByteArrayUtils.DEFAULT_COMPARATOR.getCallNetDiscord();
                int logPriority = ByteArrayUtils.DEFAULT_COMPARATOR.getCallNetDiscord() ? Log.INFO : Log.DEBUG;
                // final, so the address can be read later in this block. It is compared with the
                // saved watch below.
                final String macAddress = MiBandSupport.getDeviceAddress(intent);

                if (debug) {
                    Log.println(logPriority, "TiBoWa", "AndroidBroadcastReceiver*** " + intent.getAction());
                    Log.println(logPriority, "TiBoWa", "AndroidBroadcastReceiver.onReceive() " + intent.getAction() + ", paramAddress: " + macAddress + ", macAddress: " + macAddressWatchPrev + ", immediately: " + intent.getBooleanExtra("hu.selronia.tibowa.extra.CONNECTION_IMMEDIATELY", false));
                    // EXTRA_DEVICE holds a String address for the app's own intents and a
                    // BluetoothDevice for system ACL broadcasts. Details are logged only for the
                    // latter.
                    Object extra = intent.getExtras().get(BluetoothDevice.EXTRA_DEVICE);
                    if (extra instanceof BluetoothDevice) {
                        Log.println(logPriority, "TiBoWa", "AndroidBroadcastReceiver.isMacAddressConnected() " + String.valueOf(extra.getClass()));
                        BluetoothDevice nullDevice = (BluetoothDevice) extra;
                        Log.println(logPriority, "TiBoWa", "AndroidBroadcastReceiver.isMacAddressConnected() name:       " + nullDevice.getName());
                        Log.println(logPriority, "TiBoWa", "AndroidBroadcastReceiver.isMacAddressConnected() address:    " + nullDevice.getAddress());

                        String deviceType = "";
                        // The values 0 to 3 are the BluetoothDevice DEVICE_TYPE constants, mapped
                        // to names for the log.
                        switch (nullDevice.getType()) {
                            case 0:
                                deviceType = "DEVICE_TYPE_UNKNOWN";
                                break;
                            case 1:
                                deviceType = "DEVICE_TYPE_CLASSIC";
                                break;
                            case 2:
                                deviceType = "DEVICE_TYPE_LE";
                                break;
                            case 3:
                                deviceType = "DEVICE_TYPE_DUAL";
                                break;
                            default:
                                deviceType = "UNKNOWN VALUE";
                                break;
                        }
                        Log.println(logPriority, "TiBoWa", "AndroidBroadcastReceiver.isMacAddressConnected() deviceType: " + deviceType);

                        if (nullDevice.getBluetoothClass() != null) {
                            Log.println(logPriority, "TiBoWa", "AndroidBroadcastReceiver.isMacAddressConnected() majorClass: " + nullDevice.getBluetoothClass().getMajorDeviceClass());
                            Log.println(logPriority, "TiBoWa", "AndroidBroadcastReceiver.isMacAddressConnected() devicClass: " + nullDevice.getBluetoothClass().getDeviceClass());
                        }
                        Log.println(logPriority, "TiBoWa", "AndroidBroadcastReceiver.isMacAddressConnected() hashCode:   " + nullDevice.hashCode());
                    }
                }

                // Only the saved watch is handled. ACL events from any other device, or while no
                // watch is saved, end here without a task or UI broadcast.
                if (macAddressWatchPrev != null && macAddressWatchPrev.equals(macAddress)) { //ha ez az óra
                    // Requested with a 4000 ms limit before any task is run or posted, which is
                    // longer than the 2000 ms delay used below.
                    StringDecoder.acquireWakeLock(context, "AndroidBroadcastReceiver", 4000L);

                    switch (intent.getAction()) {
                        case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
                            // Disconnection work starts only while MiBandSupport reports no
                            // connection. Otherwise only a warning is logged when debug is on, and
                            // the UI broadcast is still sent.
                            if (!MiBandSupport.isConnected()) {
                                MiBandSupport.lastDisconnectedTime = System.currentTimeMillis();

                                // 1: disconnection
                                ServiceStartTask serviceStartTask = new ServiceStartTask(context, intent, 1);

                                // With callEnabled off, the task is posted on the main handler
                                // after 2000 ms. Otherwise it runs right away on the receiver's
                                // thread.
                                if (!bluetoothEnabled) {
                                    AndroidNotificationListenerService.getMainHandler().postDelayed(serviceStartTask, 2000L);
                                } else {
                                    serviceStartTask.run();
                                }
                            } else if (debug) {
                                Log.w("TiBoWa", "AndroidBroadcastReceiver.ACL_DISCONNECTED nem kell kapcsolatot bontani, ha BTCall lett kikapcsolva");
                            }

                            break;
                        }
                        case BluetoothDevice.ACTION_ACL_CONNECTED: {
                            if (debug) {
                                // the result is not used here
                                MiBandSupport.isConnected();
                            }
                            // The connect time is recorded for every ACL connect of this watch,
                            // before the task is started or posted.
                            MiBandSupport.lastConnectedTime = System.currentTimeMillis();

                            // 0: connection
                            ServiceStartTask serviceStartTask = new ServiceStartTask(context, intent, 0);

                            // Delay rule: only a non-immediate connect with callEnabled off is
                            // posted after 2000 ms. An immediate connect, or one with callEnabled
                            // on, runs the task right away.
                            if (!intent.getBooleanExtra("hu.selronia.tibowa.extra.CONNECTION_IMMEDIATELY", false)) {
                                if (!bluetoothEnabled) {
                                    AndroidNotificationListenerService.getMainHandler().postDelayed(serviceStartTask, 2000L);
                                    break;
                                }
                            }
                            serviceStartTask.run();
                            break;
                        }
                    }

                    // The UI gets a copy of the intent with selector and extras, sent whether the
                    // task ran or was only posted.
                    Intent in = new Intent(context, UIBroadcastReceiver.class);
                    in.fillIn(intent, Intent.FILL_IN_SELECTOR);
                    in.setPackage(context.getPackageName());
                    in.putExtras(intent);

                    // The ACL action is turned back into the app's ON or OFF action for
                    // UIBroadcastReceiver.
                    if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                        in.setAction("hu.selronia.tibowa.action.STATE_CHANGED_STATE_ON");
                    } else if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                        in.setAction("hu.selronia.tibowa.action.STATE_CHANGED_STATE_OFF");
                    }

                    context.sendBroadcast(in);
                }
            } catch (Exception e) {
                // Any exception in the switch or the ACL code is logged under this tag. The
                // broadcast is not retried.
                AppState.getAppContext().logError("AndroidBroadcastReceiver.onReceive()", e);
            }
        }
    }

    // ---- what the services ask of the link state ----

    /** Whether the watch's link is up: connected no earlier than it was last disconnected. */
    public static boolean isConnected(SharedPreferences preferences) {
        return hu.selronia.haylou.hello.UIBroadcastReceiver.isConnectedMostRecently(preferences);
    }

    /**
     * Alerts the user on the phone that the watch's link changed: the phone-side service plays the
     * link alert (ringtone, vibration, screen) that the settings ask for.
     */
    public static void scheduleConnectionAlert(Context context, String mode, String option) {
        // Only the exact mode "OFF" skips the alert. A null mode passes the check, because equals
        // is called on the literal.
        if ("OFF".equals(mode)) {
            return;
        }
        Intent intent = new Intent(context, hu.selronia.haylou.hello.DeviceIntentService.class);
        // The action is set to ACTION_ACL_DISCONNECTED whatever the mode. Mode and option travel
        // as extras to DeviceIntentService.
        intent.setAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intent.putExtra("hu.selronia.haylou.hello.extra.CONNECTION_ALERT_MODE", mode);
        intent.putExtra("hu.selronia.haylou.hello.extra.CONNECTION_ALERT_OPTION", option);
        hu.selronia.haylou.hello.DeviceIntentService.enqueueWork(context, intent);
    }
}
