/*
 * Runs commands for a paired band. Every request is an Intent whose action string picks a branch
 * of the static, class-synchronized handleAction, which runs either from onHandleIntent on the
 * IntentService worker or directly through handleIntent. The static helpers build those intents,
 * often with a mutable PendingIntent through which a branch reports its result. They hand each
 * intent to startServiceOrForegroundService, which chooses startService, a wrapping broadcast,
 * ForegroundIntentService or the notification listener's service worker by platform level and by
 * what is running. Most branches encode a payload with the DeviceCapabilities encoder and write it
 * through MiBandSupport. State is shared through statics: characterReplacementPatterns (rebuilt on
 * SERVICE_RESTART, read by showText), MiBandSupport.sleepUntil (set after each alert), and the
 * pulse and lift-wrist AlarmManager entries that the two schedule methods cancel and arm again.
 */
package hu.selronia.haylou.hello;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import app.device.AppContext;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.ArrayMap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlarmSource;
import unnamed.AlarmSupplier;
import unnamed.BandServiceHelper;
import app.device.MiBandSupport;
import unnamed.ChartMath;
import app.device.BaseWatchSupport;
import app.device.CommandType;
import app.device.DeviceService;
import app.device.DeviceCapabilities;
import hu.selronia.tibowa.db.AlarmEntity;
import device.BandManager;
import unnamed.FirmwareHelper;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import app.device.AppPreferences;

/**
 * An IntentService queues the intents it is started with and passes them one at a time to
 * onHandleIntent on a single worker thread. Here that method only forwards to handleAction, whose
 * class lock also covers callers that reach it through handleIntent on their own threads.
 */
public class MiBandIntentService extends IntentService {
    /**
     * Maps literal find patterns to replacement text. setCharacterReplacementPatterns clears and
     * refills it from the CHARACTER_REPLACEMENT_PATTERN branch, and showText applies every entry
     * when the pref_text_character_replacement flag is on. Because it is static, it starts empty
     * in each new process until SERVICE_RESTART queues that branch again.
     */
    public static ArrayMap<Pattern, String> characterReplacementPatterns = new ArrayMap<>();

    public MiBandIntentService() {
        // IntentService uses this name for its worker thread.
        super(MiBandIntentService.class.getName());
    }

    @Override
    public void attachBaseContext(Context context) {
        // Resource and system-service lookups made directly on this service go through the context
        // that AppContext.instance.wrapContext returns instead of the raw base context.
        // handleAction itself switches to the application context.
        super.attachBaseContext(AppContext.instance.wrapContext(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts this service to perform a action with the given parameters. If
     * the service is already performing a task this action will be queued.
     */
    public static void readBatteryAndTracker(Context context) {
        Intent intent = new Intent(context, MiBandIntentService.class);
        intent.setAction("hu.selronia.haylou.hello.action.READ_BATTERY_AND_TRACKER");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // setPackage limits the result broadcast to this application's package. The battery branch
        // only stores this PendingIntent in MiBandSupport.batteryResultIntent and does not send
        // it.
        Intent resultIntent = new Intent("hu.selronia.haylou.hello.action.READ_BATTERY_AND_TRACKER_RESULT");
        resultIntent.setPackage(context.getPackageName());
        // Request code 0 is shared with the firmware, alarm and fetch result intents. They stay
        // separate PendingIntents because their actions differ. FLAG_UPDATE_CURRENT replaces the
        // extras of an existing one, and FLAG_MUTABLE lets the handling branch add its result
        // extras when it calls send with a fill-in Intent.
        PendingIntent pendingResult = PendingIntent.getBroadcast(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        intent.putExtra("hu.selronia.mibandage.extra.PENDING_INTENT", pendingResult);

        // Below Android O this is a plain startService. From O on, the routing in
        // startServiceOrForegroundService decides where the intent goes.
        startServiceOrForegroundService(context, intent);
    }

    public static void readFirmware(Context context) {
        Intent intent = new Intent(context, MiBandIntentService.class);
        intent.setAction("hu.selronia.haylou.hello.action.READ_FIRMWARE");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The READ_FIRMWARE branch sends this with the firmware string under READ_FIRMWARE_RESULT,
        // and only when a firmware string was actually read.
        Intent resultIntent = new Intent("hu.selronia.haylou.hello.action.READ_FIRMWARE_RESULT");
        resultIntent.setPackage(context.getPackageName());
        PendingIntent pendingResult = PendingIntent.getBroadcast(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        intent.putExtra("hu.selronia.mibandage.extra.PENDING_INTENT", pendingResult);

        startServiceOrForegroundService(context, intent);
    }

    public static void setAlarm(Context context, AlarmEntity alarmEntity, boolean set) {
        Intent intent = new Intent(context, MiBandIntentService.class);
        intent.setAction("hu.selronia.haylou.hello.action.SET_ALARM");
        // A null entity leaves the extra out, and the SET_ALARM branch then loads every stored
        // alarm from AlarmSource and writes each one. The boolean becomes the string SET or
        // REMOVE, which the branch uses to decide whether each alarm's enabled flag is encoded.
        if (alarmEntity != null) {
            intent.putExtra("hu.selronia.haylou.hello.extra.SET_ALARM", alarmEntity);
        }
        intent.putExtra("hu.selronia.haylou.hello.extra.SET_ALARM_ACTION", set ? "SET" : "REMOVE");
        Intent resultIntent = new Intent("hu.selronia.haylou.hello.action.SET_ALARM_RESULT");
        resultIntent.setPackage(context.getPackageName());
        PendingIntent pendingResult = PendingIntent.getBroadcast(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        intent.putExtra("hu.selronia.mibandage.extra.PENDING_INTENT", pendingResult);

        startServiceOrForegroundService(context, intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker. The intent can be null when the system restarts the
        // service after its process has gone away, and handleAction returns at once for a null
        // intent.
        handleAction(this, intent);
    }

    public static PendingIntent getLiftWristPendingIntent(Context context) {
        // Targets AndroidBroadcastReceiver, not this service, so the lift-wrist alarm fires as a
        // broadcast. The pulse intent below differs only in its action, and Intent.filterEquals
        // compares actions, so the two alarms never replace or cancel each other.
        Intent prefsAlarmIntent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
        prefsAlarmIntent.setAction("hu.selronia.haylou.hello.action.SET_LIFT_WRIST");
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the same intent before making
        // a new one. Both scheduling paths pass the new one to AlarmManager.cancel and, when they
        // arm again, to the set call.
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, prefsAlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getPulsePendingIntent(Context context) {
        Intent prefsAlarmIntent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
        // Built the same way as the lift-wrist intent but with the SET_PULSE action;
        // schedulePulseAlarm cancels and arms its alarm with it.
        prefsAlarmIntent.setAction("hu.selronia.haylou.hello.action.SET_PULSE");
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, prefsAlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Dispatches one action. static synchronized makes every caller take the class lock, whether
     * it is the worker thread or a direct handleIntent call, so two actions never run at once. The
     * outer catch logs anything the branches let through, so a failed action never throws back to
     * the caller. Several branches leave by return rather than break; nothing follows the switch,
     * so both have the same effect.
     */
    public static synchronized void handleAction(Context mContext, Intent intent) {
        // The application context outlives this service instance, and the queued intents and
        // PendingIntents below are all built with it.
        final Context context = mContext.getApplicationContext();

        // A null intent, or one without an action, gives the switch nothing to dispatch on.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        try {
            AppPreferences preferenceStore = AppContext.instance.getPreferences();

            final SharedPreferences pref = AppContext.instance.getPreferences(context);

            // The device mode stored in preferences picks the encoder and the limits for every
            // branch. When NONE is stored, every action is dropped here, including
            // CONNECTION_REMOVE and the connect and disconnect broadcasts.
            DeviceCapabilities deviceMode = DeviceService.getDeviceMode(pref);

            if (deviceMode == DeviceCapabilities.NONE) {
                return;
            }

            switch (intent.getAction()) {
                case "hu.selronia.haylou.hello.action.SERVICE_RESTART":
                    // After a restart only the replacement map needs rebuilding. This queues
                    // CHARACTER_REPLACEMENT_PATTERN instead of loading the map inline, so the load
                    // runs as its own action with its own error handling.
                    Intent brIntent = new Intent(context.getApplicationContext(), MiBandIntentService.class);
                    brIntent.setAction("hu.selronia.haylou.hello.action.CHARACTER_REPLACEMENT_PATTERN");
                    startServiceOrForegroundService(context, brIntent);
                    break;
                // Handles a new link, and two extras decide how far it goes. With ONLY_CONNECT set
                // and STANDALONE unset, it stops after recording the time. With both set, it may
                // queue the set-up but returns before the notification steps. With only STANDALONE
                // set, as startConnect sends, it runs every step its flags allow. With neither
                // set, it queues the standalone init and the clock write only when authentication
                // is needed, then runs the notification steps.
                case "android.bluetooth.device.action.ACL_CONNECTED":
                    try {
                        // Index 0 is read as authenticated-and-supported and index 1 as supported,
                        // so the array must hold at least two values.
                        boolean[] booleans = preferenceStore.getConnectionFlags();
                        boolean authenticatedAndSupportsDevice = booleans[0];
                        boolean supportsDevice = booleans[1];
                        // A link that is not authenticated clears the stored auth success, so
                        // later readers of pref_auth_succeeded do not see an old true.
                        if (!authenticatedAndSupportsDevice) {
                            preferenceStore.putBoolean("pref_auth_succeeded", false);
                        }
                        // The flag passed on is true exactly when the device is supported but not
                        // yet authenticated. The set-up block below is gated by the same test.
                        MiBandSupport.updateConnection(pref, preferenceStore,
                                !authenticatedAndSupportsDevice && supportsDevice, deviceMode);

                        // The connect time is written to preferences and to DeviceService before
                        // either early return, so even an only-connect event records it.
                        // CONNECTION_REMOVE clears both again.
                        long timeConnected = System.currentTimeMillis();
                        pref.edit().putLong("pref_mi_band_state_connected_last_time", timeConnected).apply();
                        DeviceService.setConnectedTime(timeConnected);

                        boolean stateChangedOnlyConnect = intent.getBooleanExtra("hu.selronia.haylou.hello.extra.STATE_CHANGED_STATE_ON_ONLY_CONNECT", false);
                        boolean stateChangedStandalone = intent.getBooleanExtra("hu.selronia.haylou.hello.extra.STATE_CHANGED_STATE_ON_STANDALONE", false);
                        if (stateChangedOnlyConnect && !stateChangedStandalone) {
                            return;
                        }

                        // Each set-up step is a separate intent queued back through
                        // startServiceOrForegroundService in this order. Each step therefore gets
                        // its own connection check and its own error handling instead of sharing
                        // this branch's try.
                        if (!authenticatedAndSupportsDevice && supportsDevice) {
                            Intent initStandalone = new Intent(context, MiBandIntentService.class);
                            initStandalone.setAction("hu.selronia.haylou.hello.action.INIT_DEVICE_STANDALONE");
                            startServiceOrForegroundService(context, initStandalone);

                            Intent setCurrentTime = new Intent(context, MiBandIntentService.class);
                            setCurrentTime.setAction("hu.selronia.haylou.hello.action.SET_CURRENT_TIME");
                            startServiceOrForegroundService(context.getApplicationContext(), setCurrentTime);

                            // The per-setting writes (user info, language, 24-hour format,
                            // distance unit, alarms, goal, sedentary, do-not-disturb) are queued
                            // only for a standalone state change on a device that still needs
                            // authentication.
                            if (stateChangedStandalone) {
                                Intent initStandalone2 = new Intent(context, MiBandIntentService.class);
                                initStandalone2.setAction("hu.selronia.haylou.hello.action.INIT_DEVICE_STANDALONE_SET");
                                startServiceOrForegroundService(context, initStandalone2);

                                Intent setUserInfo = new Intent(context, MiBandIntentService.class);
                                setUserInfo.setAction("hu.selronia.haylou.hello.action.SET_USER_INFO");
                                startServiceOrForegroundService(context.getApplicationContext(), setUserInfo);

                                Intent setLanguage = new Intent(context, MiBandIntentService.class);
                                setLanguage.setAction("hu.selronia.haylou.hello.action.SET_LANGUAGE");
                                startServiceOrForegroundService(context, setLanguage);

                                Intent setTime24h = new Intent("hu.selronia.haylou.hello.action.SET_TIME24H");
                                setTime24h.setClassName(context.getPackageName(), context.getPackageName() + ".MiBandIntentService");
                                startServiceOrForegroundService(context, setTime24h);

                                Intent setDistanceUnit = new Intent(context, MiBandIntentService.class);
                                setDistanceUnit.setAction("hu.selronia.haylou.hello.action.SET_DISTANCE_UNIT");
                                startServiceOrForegroundService(context.getApplicationContext(), setDistanceUnit);

                                // Alarms are sent again only when DeviceService reports them
                                // unsynced. A null entity with SET makes the alarm branch write
                                // every stored alarm.
                                if (!DeviceService.getInstance().isAlarmSynced()) {
                                    setAlarm(context, null, true);
                                }

                                Intent setGoal = new Intent(context, MiBandIntentService.class);
                                setGoal.setAction("hu.selronia.haylou.hello.action.SET_GOAL");
                                startServiceOrForegroundService(context, setGoal);

                                Intent sedentary = new Intent(context, MiBandIntentService.class);
                                sedentary.setAction("hu.selronia.haylou.hello.action.SET_SEDENTARY");
                                startServiceOrForegroundService(context, sedentary);

                                Intent dnd = new Intent(context, MiBandIntentService.class);
                                dnd.setAction("hu.selronia.haylou.hello.action.SET_DND");
                                startServiceOrForegroundService(context, dnd);
                            }
                        }

                        // The notification and media steps past this point need a supported device
                        // and a full connect event, not an only-connect one.
                        if (stateChangedOnlyConnect || (!supportsDevice)) {
                            return;
                        }

                        // Read once and used twice below: for the connection alert and for
                        // forwarding the connect action to the listener service.
                        boolean stateIfFakeNotification = preferenceStore.getStateMap().get("pref_state_notification");

                        Intent notificationWriteOn = new Intent(context, MiBandIntentService.class);
                        notificationWriteOn.setAction("hu.selronia.haylou.hello.action.NOTIFICATION_WRITE_CHUNKED_ON");
                        startServiceOrForegroundService(context.getApplicationContext(), notificationWriteOn);

                        // Only the TIMED modes depend on a phone-side alarm, so only they are
                        // armed again on connect. SET_PULSE and SET_LIFT_WRIST then write the
                        // current mode and set the next switch alarm.
                        String setHeartRate = preferenceStore.getPulseMode();
                        if (setHeartRate != null && "TIMED".equals(setHeartRate)) {
                            Intent alarmHeartRate = new Intent(context, MiBandIntentService.class);
                            alarmHeartRate.setAction("hu.selronia.haylou.hello.action.SET_PULSE");
                            startServiceOrForegroundService(context.getApplicationContext(), alarmHeartRate);
                        }

                        String setRotateWrist = preferenceStore.getLiftWrist();
                        if (setRotateWrist != null && "TIMED".equals(setRotateWrist)) {
                            Intent alarmRotateWrist = new Intent(context, MiBandIntentService.class);
                            alarmRotateWrist.setAction("hu.selronia.haylou.hello.action.SET_LIFT_WRIST");
                            startServiceOrForegroundService(context.getApplicationContext(), alarmRotateWrist);
                        }

                        DeviceIntentService.onDeviceConnected(context);

                        // The connection alert needs both the state flag and the connected-alert
                        // setting. The stored mode and option are passed on unchanged.
                        if (stateIfFakeNotification && preferenceStore.isConnectedAlertEnabled()) {
                            AndroidBroadcastReceiver.scheduleConnectionAlert(context, preferenceStore.getConnectedAlertMode(), preferenceStore.getConnectedAlertOption());
                        }

                        if (stateIfFakeNotification) {
                            Intent iNotificationEnableIfDisabledAtOnce = new Intent(context, AndroidNotificationListenerService.class);
                            // The listener service receives the same ACL_CONNECTED action this
                            // branch was started with.
                            iNotificationEnableIfDisabledAtOnce.setAction(intent.getAction());
                            AndroidNotificationListenerService.startCommand(context, iNotificationEnableIfDisabledAtOnce, true);
                        }

                        AndroidNotificationListenerService.updateMediaController(context, preferenceStore);

                        BandServiceHelper.rebind(context);

                        // A media refresh is posted only when music control and the media session
                        // are both enabled.
                        if (preferenceStore.isMusicControlEnabled() && preferenceStore.isMediaSessionEnabled()) {
                            DeviceIntentService.postMediaRefresh();
                        }
                    } catch (Exception e) {
                        // A failure anywhere in the sequence is logged and the remaining steps are
                        // skipped. Steps already done, such as the stored connect time or intents
                        // already queued, stay in effect.
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    // Handles a lost link. It queues the close-if-adapter-disabled action, tells
                    // BandManager, turns the reminder alarm off through the listener service and
                    // refreshes the media controller.
                    try {
                        boolean stateDisconnected = preferenceStore.getStateMap().get("pref_disconnected");

                        // The adapter is read only for the alert decision below; the close action
                        // is queued whatever its state.
                        BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

                        Intent iDisconnectIfBluetoothDisabledAtOnce = new Intent(context, MiBandIntentService.class);
                        iDisconnectIfBluetoothDisabledAtOnce.setAction("hu.selronia.haylou.hello.action.CONNECTION_CLOSE_IF_ADAPTER_DISABLED");
                        startServiceOrForegroundService(context.getApplicationContext(), iDisconnectIfBluetoothDisabledAtOnce);

                        BandManager.onDisconnected(context);

                        Intent iNotificationEnableIfDisabledAtOnce = new Intent(context.getApplicationContext(), AndroidNotificationListenerService.class);
                        iNotificationEnableIfDisabledAtOnce.setAction("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM_OFF");
                        AndroidNotificationListenerService.startCommand(context.getApplicationContext(), iNotificationEnableIfDisabledAtOnce, true);

                        // With pref_disconnected and the disconnected alert both on, the alert is
                        // scheduled while Bluetooth is still enabled, or in any case when
                        // isDisconnectedAlertAlways is set. Example: the user switches Bluetooth
                        // off with the always option off, so no alert is scheduled.
                        if (stateDisconnected && (preferenceStore.isDisconnectedAlertEnabled())) {
                            if (mBluetoothAdapter.isEnabled() || preferenceStore.isDisconnectedAlertAlways()) {
                                AndroidBroadcastReceiver.scheduleConnectionAlert(context, preferenceStore.getDisconnectedAlertMode(), preferenceStore.getDisconnectedAlertOption());
                            }
                        }

                        AndroidNotificationListenerService.updateMediaController(context, preferenceStore);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                // Both action prefixes lead to the same close.
                case "hu.selronia.haylou.hello.action.CONNECTION_CLOSE":
                case "hu.selronia.tibowa.action.CONNECTION_CLOSE":
                    MiBandSupport.closeConnection();
                    break;

                case "hu.selronia.haylou.hello.action.CONNECTION_CLOSE_IF_ADAPTER_DISABLED":
                    MiBandSupport.closeConnectionIfAdapterDisabled();
                    break;

                case "hu.selronia.haylou.hello.action.CONNECTION_REMOVE":
                case "hu.selronia.tibowa.action.CONNECTION_REMOVE":
                    // Forgets the paired device: the connect time, name, address, firmware and
                    // hardware keys are removed. commit writes synchronously, so the keys are gone
                    // from storage before the in-memory DeviceService name and time are reset just
                    // after.
                    pref.edit()
                            .remove("pref_mi_band_state_connected_last_time")
                            .remove("pref_device_name")
                            .remove("pref_mac_address")
                            .remove("pref_firmware")
                            .remove("pref_hardware")
                            .commit();

                    DeviceService.setDeviceName(null);
                    DeviceService.setConnectedTime(0L);
                    break;

                case "hu.selronia.haylou.hello.action.NOTIFICATION_WRITE_CHUNKED_ON":
                    try {
                        // In this branch and the two touch branches a MiBandException is dropped
                        // without logging, while any other exception is logged.
                        MiBandSupport.setNotificationWriteChunked(pref, preferenceStore, deviceMode, true);
                    } catch (MiBandException e) {
                        // ignored
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.NOTIFICATON_TOUCH_ON":
                    try {
                        MiBandSupport.setNotificationTouchOn();
                    } catch (MiBandException e) {
                        // ignored
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.NOTIFICATON_TOUCH_DISABLE_RECOGNITION":
                    try {
                        MiBandSupport.disableNotificationTouchRecognition();
                    } catch (MiBandException e) {
                        // ignored
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.CHARACTER_REPLACEMENT_PATTERN":
                    // Loads replacement rules stored as a JSON array of objects with string fields
                    // f (find) and r (replace). Example: [{"f":"a","r":"b"},{"f":"c"}] gives f =
                    // [a, null] and r = [b, null], and only the a-to-b rule reaches the map
                    // because null slots are skipped. With the feature disabled nothing changes
                    // and the map keeps its old contents. An empty or absent JSON string clears
                    // the map.
                    if (preferenceStore.isCharacterReplacementEnabled()) {
                        String jsonRegexPattern = preferenceStore.getCharacterReplacementJson();
                        if (jsonRegexPattern != null && !jsonRegexPattern.isEmpty()) {
                            try {
                                JSONArray pa = new JSONArray(jsonRegexPattern);
                                String[] f = new String[pa.length()];
                                String[] r = new String[pa.length()];
                                for (int i = 0; i < pa.length(); i++) {
                                    JSONObject jo = pa.getJSONObject(i);
                                    String find = jo.optString("f", null);
                                    String replacement = jo.optString("r", null);
                                    if (find != null && replacement != null) {
                                        f[i] = find;
                                        r[i] = replacement;
                                    }
                                }
                                setCharacterReplacementPatterns(f, r);
                            } catch (JSONException e) {
                                // A parse error is logged and leaves the map as it was, since
                                // setCharacterReplacementPatterns is never reached.
                                AppContext.instance.logError("MiBandIntentService.onHandle() ", e);
                            }
                        }
                        else if (!characterReplacementPatterns.isEmpty()) {
                            characterReplacementPatterns.clear();
                        }
                    }
                    break;

                case "hu.selronia.haylou.hello.action.READ_BATTERY_AND_TRACKER":
                case "hu.selronia.tibowa.action.READ_BATTERY_AND_TRACKER":
                    // This branch and most device branches below first ask
                    // AndroidBroadcastReceiver.isConnected with the stored preferences, and drop
                    // the action without any result when it says no.
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        // Only the query is sent here. The pending intent is stored in a static
                        // MiBandSupport field, and this case never sends it.
                        MiBandSupport.batteryResultIntent = intent.getParcelableExtra("hu.selronia.mibandage.extra.PENDING_INTENT");
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        CommandType commandType = CommandType.QUERY_BATTERY;
                        // The query payload comes from the command type for the current device
                        // mode. Any failure here, not only a MiBandException, is dropped silently.
                        bluetoothHelper.sendCommand(commandType, deviceMode, commandType.getPayload(deviceMode));
                    } catch (Exception e) {
                        // ignored
                    }
                    break;

                case "hu.selronia.haylou.hello.action.READ_RSSI":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        // Errors are dropped, and this branch sends nothing back.
                        MiBandSupport.getInstance(pref, preferenceStore).readRssi();
                    } catch (Exception e) {
                        // ignored
                    }
                    break;

                case "hu.selronia.haylou.hello.action.READ_FIRMWARE":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        // The read goes through the mode's encoder and blocks this thread until it
                        // returns. A null result means no preference write and no result
                        // broadcast, so the caller receives nothing.
                        String fw = deviceMode.getEncoder().readFirmware(context);
                        if (fw != null) {
                            try {
                                // apply writes the firmware to storage asynchronously; readers of
                                // these preferences see the new value at once.
                                pref.edit().putString("pref_firmware", fw).apply();

                                PendingIntent pendingResult = intent.getParcelableExtra("hu.selronia.mibandage.extra.PENDING_INTENT");
                                if (pendingResult != null) {
                                    Intent result = new Intent();
                                    result.putExtra("hu.selronia.haylou.hello.extra.READ_FIRMWARE_RESULT", fw);
                                    // The fill-in Intent's extra is merged into the mutable
                                    // PendingIntent built by readFirmware. A failure here is
                                    // logged under its own message and does not undo the stored
                                    // firmware.
                                    pendingResult.send(context, 0, result);
                                }
                            } catch (Exception e) {
                                AppContext.instance.logError("MiBandIntentService.onCharacteristicChanged() ACTION_READ_FIRMWARE", e);
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                    break;

                case "com.example.app.action.AUTH_REQUEST":
                    try {
                        // Authentication goes through MiBandSupport.getAuthInstance and
                        // ensureConnected(deviceMode, true) instead of the isConnected check the
                        // other branches use. The command is sent, with no payload, only when
                        // ensureConnected returns true.
                        MiBandSupport bluetoothHelper = MiBandSupport.getAuthInstance(pref);
                        if (bluetoothHelper.ensureConnected(deviceMode, true)) {
                            bluetoothHelper.sendCommand(CommandType.AUTH_REQUEST, deviceMode, null);
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                    break;

                case "com.example.app.action.AUTH_UNPAIR":
                    try {
                        // Same flow as AUTH_REQUEST, sending AUTH_UNPAIR instead.
                        MiBandSupport bluetoothHelper = MiBandSupport.getAuthInstance(pref);
                        if (bluetoothHelper.ensureConnected(deviceMode, true)) {
                            bluetoothHelper.sendCommand(CommandType.AUTH_UNPAIR, deviceMode, null);
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                    break;

                case "hu.selronia.mibandage.action.FETCH":
                    // The whole intent, extras included, is passed on; fetch() below puts a type
                    // and a result PendingIntent on it.
                    BandManager.getInstance().fetch(intent);
                    break;

                case "hu.selronia.mibandage.action.RESTART":
                    BandManager.getInstance().restart(intent);
                    break;

                case "hu.selronia.mibandage.action.FIRMWARE":
                    FirmwareHelper.getInstance().handleFirmware(intent);
                    break;

                case "hu.selronia.haylou.hello.action.INIT_DEVICE_STANDALONE":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        // The encoder drives the first set-up stage through the helper. A
                        // MiBandException only goes to logcat, and other failures go to
                        // AppContext's error log; the settings branches below use the same split.
                        deviceMode.getEncoder().initDevice(bluetoothHelper, deviceMode);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.INIT_DEVICE_STANDALONE_SET":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        // The second set-up stage, queued only for a standalone state change.
                        deviceMode.getEncoder().initDeviceSet(bluetoothHelper, deviceMode);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_USER_INFO":
                case "hu.selronia.tibowa.action.SET_USER_INFO":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        CommandType commandType = CommandType.USER_INFO;
                        // Each settings encoder returns two chunks that writeChunks sends together
                        // for the command type. The boolean it returns is used only in the alarm
                        // and scheduling code; in these settings branches the action simply ends
                        // after the write.
                        byte[][] chunks = commandEncoder.encodeUserInfo(commandType);
                        bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_CURRENT_TIME":
                case "hu.selronia.tibowa.action.SET_CURRENT_TIME":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        CommandType commandType = CommandType.CURRENT_TIME;
                        // Queued right after the standalone init on connect, so the device clock
                        // is set on every connect that needs authentication.
                        byte[][] chunks = commandEncoder.encodeCurrentTime(commandType);
                        bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_TIME24H":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        CommandType commandType = CommandType.TIME_FORMAT;
                        byte[][] chunks = commandEncoder.encodeTimeFormat(commandType);
                        bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_DISTANCE_UNIT":
                case "hu.selronia.tibowa.action.SET_DISTANCE_UNIT":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        CommandType commandType = CommandType.DISTANCE_UNIT;
                        byte[][] chunkList = commandEncoder.encodeDistanceUnit(commandType);
                        bluetoothHelper.writeChunks(commandType, deviceMode, chunkList[0], chunkList[1]);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_LANGUAGE":
                case "hu.selronia.tibowa.action.SET_LANGUAGE":
                    // Language is written only for modes whose capabilities report language
                    // support, and only while connected.
                    if (!deviceMode.supportsLanguage() || !AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        CommandType commandType = CommandType.SET_LANGUAGE;
                        byte[][] chunkList = commandEncoder.encodeLanguage(commandType);
                        bluetoothHelper.writeChunks(commandType, deviceMode, chunkList[0], chunkList[1]);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_GOAL":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        CommandType commandType = CommandType.SET_GOAL;
                        byte[][] chunks = commandEncoder.encodeGoal(commandType);
                        bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_PULSE":
                case "hu.selronia.tibowa.action.SET_PULSE":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        // Reached on connect and from updateExactAlarms when the mode is TIMED. A
                        // null mode writes nothing and leaves any earlier alarm in place.
                        String mode = preferenceStore.getPulseMode();
                        if (mode != null) {
                            if (intent.getExtras() != null) {
                                intent.getExtras().containsKey(Intent.EXTRA_ALARM_COUNT);
                            }

                            // The scheduler writes the mode itself and arms the next alarm. A
                            // MiBandException inside its writes is absorbed there and becomes a
                            // ten-minute retry.
                            schedulePulseAlarm(context, preferenceStore, deviceMode, bluetoothHelper, mode);
                        }
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_LIFT_WRIST":
                case "hu.selronia.tibowa.action.SET_LIFT_WRIST":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        // Same flow as SET_PULSE, using the lift-wrist mode and its scheduler.
                        String mode = preferenceStore.getLiftWrist();
                        if (mode != null) {
                            if (intent.getExtras() != null) {
                                intent.getExtras().containsKey(Intent.EXTRA_ALARM_COUNT);
                            }

                            scheduleLiftWristAlarm(context, preferenceStore, deviceMode, bluetoothHelper, mode);
                        }
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_ALARM":
                    // the result is reported through the pending intent in every case
                    boolean success = false;
                    // Collects the alarms to write, sends each one through the encoder and stops
                    // at the first failed write. Exits that skip the writes all leave success
                    // false. These are: not connected (the return still runs the finally), a
                    // missing action string (switching on null throws a NullPointerException that
                    // the catch turns into false), an unknown action, or an empty alarm list.
                    try {
                        if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);

                        AlarmEntity alarm = (AlarmEntity) intent.getSerializableExtra("hu.selronia.haylou.hello.extra.SET_ALARM");
                        String action = intent.getStringExtra("hu.selronia.haylou.hello.extra.SET_ALARM_ACTION");
                        List<AlarmEntity> alarmList = new ArrayList<>();
                        switch (action) {
                            case "SET":
                            case "REMOVE":
                                if (alarm != null) {
                                    alarmList.add(alarm);
                                }
                                else {
                                    // A null entity means every stored alarm. AlarmSource runs on
                                    // the app executor and the wait is capped at 10 seconds; a
                                    // timeout throws TimeoutException, which is caught below as a
                                    // failure.
                                    alarmList.addAll((List<AlarmEntity>) AppContext.getInstance().getExecutor()
                                            .submit(AlarmSource.INSTANCE).get(10L, TimeUnit.SECONDS));
                                }
                                break;
                            case "ALL_CLEAR_REMOVE_SET":
                                // overwrite every alarm slot of the device, then write back the stored alarms
                                alarm = new AlarmEntity(true, 12 * DateUtils.HOUR_IN_MILLIS,
                                        0, "",
                                        true, true, true, true, true, true, true, true);
                                // Slots are numbered from 1 up to getAlarmCount(). With a count of
                                // 0 the loop never runs, success stays false and nothing else is
                                // written. The placeholder alarm above supplies only its day
                                // flags, all true; hour 12, minute 0 and a null enabled flag are
                                // passed directly.
                                for (int i = 1; i <= deviceMode.getAlarmCount(); i++) {
                                    BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                                    CommandType commandType = CommandType.SET_ALARM;
                                    byte[][] chunks = commandEncoder.encodeAlarm(commandType, null, i, 12, 0,
                                            alarm.isDaySunday(), alarm.isDayMonday(), alarm.isDayTuesday(),
                                            alarm.isDayWednesday(), alarm.isDayThursday(), alarm.isDayFriday(), alarm.isDaySaturday());
                                    success = bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
                                    if (!success) break;
                                }
                                if (success) {
                                    // After every slot is written, the stored alarms come from
                                    // AlarmSupplier, again with a 10-second wait. The action
                                    // switches to SET so the loop below encodes each enabled flag.
                                    alarmList.addAll((List<AlarmEntity>) AppContext.getInstance().getExecutor()
                                            .submit(AlarmSupplier.INSTANCE).get(10L, TimeUnit.SECONDS));
                                    action = "SET";
                                }
                                break;
                            default:
                                break;
                        }
                        for (AlarmEntity entity : alarmList) {
                            Calendar calendar = GregorianCalendar.getInstance();
                            // The stored time becomes a Date through ScheduleUtils.toTimeOfDay,
                            // and hour and minute are read from it in the default time zone. SET
                            // passes the entity's enabled flag as a Boolean and REMOVE passes
                            // null. The entity's own device id picks the slot.
                            calendar.setTime(ScheduleUtils.toTimeOfDay(java.util.Calendar.getInstance(), entity.getTime()));
                            int hours = calendar.get(Calendar.HOUR_OF_DAY);
                            int minutes = calendar.get(Calendar.MINUTE);

                            BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                            CommandType commandType = CommandType.SET_ALARM;
                            byte[][] chunks = commandEncoder.encodeAlarm(commandType, "SET".equals(action) ? Boolean.valueOf(entity.isEnabled()) : null, entity.getDeviceId(), hours, minutes,
                                    entity.isDaySunday(), entity.isDayMonday(), entity.isDayTuesday(),
                                    entity.isDayWednesday(), entity.isDayThursday(), entity.isDayFriday(), entity.isDaySaturday());
                            success = bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
                            // The first failed write ends the loop, so later alarms are not
                            // attempted and success reports false.
                            if (!success) break;
                        }
                    } catch (MiBandException e) {
                        success = false;
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        success = false;
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    } finally {
                        // The result echoes the request's entity and action as received, not the
                        // local action variable. An ALL_CLEAR_REMOVE_SET caller therefore sees its
                        // own action even though SET was used for the writes. A CanceledException
                        // from send escapes to the outer catch and is logged.
                        PendingIntent pendingResult = intent.getParcelableExtra("hu.selronia.mibandage.extra.PENDING_INTENT");
                        if (pendingResult != null) {
                            Intent result = new Intent();
                            result.putExtra("hu.selronia.haylou.hello.extra.SET_ALARM_RESULT", success);
                            result.putExtra("hu.selronia.haylou.hello.extra.SET_ALARM", (AlarmEntity) intent.getSerializableExtra("hu.selronia.haylou.hello.extra.SET_ALARM"));
                            result.putExtra("hu.selronia.haylou.hello.extra.SET_ALARM_ACTION", intent.getStringExtra("hu.selronia.haylou.hello.extra.SET_ALARM_ACTION"));
                            pendingResult.send(context, 0, result);
                        }
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_SEDENTARY":
                case "hu.selronia.tibowa.action.SET_SEDENTARY":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        CommandType commandType = CommandType.SET_SEDENTARY;
                        byte[][] chunks = commandEncoder.encodeSedentary(commandType);
                        bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_DND":
                    // Skipped entirely when do-not-disturb sync is disabled in the preferences.
                    if (preferenceStore.isDndSyncDisabled() || !AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        CommandType commandType = CommandType.SET_DND;
                        byte[][] chunks = commandEncoder.encodeDnd(commandType);
                        bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.mibandage.action.ACTION_SET_DEVICE_MUSIC_STATE":
                    // Here the not-connected case breaks instead of returning; with nothing after
                    // the switch, the effect is the same.
                    if (!AndroidBroadcastReceiver.isConnected(pref)) break;

                    try {
                        // The music state is looked up with the ACTIVE key. Nothing is written
                        // unless it is valid and the encoder produces chunks for it, and only then
                        // is the helper fetched.
                        DeviceIntentService.MusicState musicState = DeviceIntentService.getMusicState(context, preferenceStore, "ACTIVE");

                        if (musicState.isValid()) {
                            BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                            CommandType commandType = CommandType.SET_MUSIC_STATE;
                            byte[][] chunks = commandEncoder.encodeMusicState(commandType, musicState);
                            if (chunks != null) {
                                MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                                bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
                            }
                        }
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                case "hu.selronia.haylou.hello.action.SET_WEATHER":
                    if (!AndroidBroadcastReceiver.isConnected(pref)) return;

                    try {
                        // The weather encoder returns a flat array of chunk pairs, or null when
                        // there is nothing to send. Example: four entries are written as two
                        // writeChunks calls, first [0] and [1], then [2] and [3].
                        byte[][] result = deviceMode.getEncoder().encodeWeather(CommandType.SET_WEATHER);
                        if (result != null) {
                            MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                            // the chunks come in pairs
                            for (int i = 0; i < result.length; i+=2) {
                                bluetoothHelper.writeChunks(CommandType.SET_WEATHER, deviceMode, result[i], result[i + 1]);
                            }
                            // The last device sync time is stored once every pair has gone through
                            // writeChunks without an exception.
                            preferenceStore.putLong("pref_weather_sync_device_last_time", System.currentTimeMillis());
                        }
                    } catch (MiBandException e) {
                        Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent()", e);
                    } catch (Exception e) {
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
                    break;

                default:
                    try {
                        // Any other action must equal a MiBandAction name exactly, such as
                        // ALERT_EMAIL. valueOf throws IllegalArgumentException for anything else,
                        // and that is logged below. The helper is obtained before that lookup, and
                        // this path does not consult isConnected.
                        MiBandSupport bluetoothHelper = MiBandSupport.getInstance(pref, preferenceStore);
                        MiBandAction miBandAction = MiBandAction.valueOf(intent.getAction());
                        switch (miBandAction) {
                            case ALERT_CALL_TEXT:
                                // Call text starts the phone-side call alert before the text is
                                // sent.
                                DeviceIntentService.startCallAlert(context);
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_CALL_TEXT, bluetoothHelper);
                                break;
                            case ALERT_CALL_TEXT_STOP:
                                // Stopping clears the phone-side alert and vibration first, then
                                // sends the stop and end-of-vibration commands to the device with
                                // no payload.
                                DeviceIntentService.stopCallAlert(context);
                                DeviceIntentService.stopVibration();
                                bluetoothHelper.sendCommand(CommandType.ALERT_CALL_TEXT_STOP, deviceMode, null);
                                bluetoothHelper.sendCommand(CommandType.VIBRATE_END, deviceMode, null);
                                break;
                            // Both message actions map to the same ALERT_MESSAGE command; every
                            // other constant maps to the command of the same name.
                            case ALERT_MESSAGE:
                            case ALERT_MESSAGE_TEXT:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_MESSAGE, bluetoothHelper);
                                break;
                            case ALERT_EMAIL:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_EMAIL, bluetoothHelper);
                                break;
                            case ALERT_CALENDAR:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_CALENDAR, bluetoothHelper);
                                break;
                            case ALERT_FACEBOOK:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_FACEBOOK, bluetoothHelper);
                                break;
                            case ALERT_MESSENGER:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_MESSENGER, bluetoothHelper);
                                break;
                            case ALERT_INSTAGRAM:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_INSTAGRAM, bluetoothHelper);
                                break;
                            case ALERT_TWITTER:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_TWITTER, bluetoothHelper);
                                break;
                            case ALERT_WHATSAPP:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_WHATSAPP, bluetoothHelper);
                                break;
                            case ALERT_SKYPE:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_SKYPE, bluetoothHelper);
                                break;
                            case ALERT_VIBER:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_VIBER, bluetoothHelper);
                                break;
                            case ALERT_LINE:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_LINE, bluetoothHelper);
                                break;
                            case ALERT_KAKAOTALK:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_KAKAOTALK, bluetoothHelper);
                                break;
                            case ALERT_WECHAT:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_WECHAT, bluetoothHelper);
                                break;
                            case ALERT_QQ:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_QQ, bluetoothHelper);
                                break;
                            case ALERT_VK:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_VK, bluetoothHelper);
                                break;
                            case ALERT_YOUTUBE:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_YOUTUBE, bluetoothHelper);
                                break;
                            case ALERT_SNAPCHAT:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_SNAPCHAT, bluetoothHelper);
                                break;
                            case ALERT_HANGOUTS:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_HANGOUTS, bluetoothHelper);
                                break;
                            case ALERT_FLICKR:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_FLICKR, bluetoothHelper);
                                break;
                            case ALERT_TUMBLR:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_TUMBLR, bluetoothHelper);
                                break;
                            case ALERT_PRINTEST:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_PRINTEST, bluetoothHelper);
                                break;
                            case ALERT_APP:
                                showText(preferenceStore, intent, deviceMode, CommandType.ALERT_APP, bluetoothHelper);
                                break;
                            default:
                                // Every constant of MiBandAction has a case above, so this logs
                                // only when a constant is added without a matching case.
                                Log.e("HelloHaylou", "MiBandIntentService.onHandleIntent() ERROR: miBandAction" + miBandAction);
                        }
                    } catch (MiBandException e) {
                        // ignored
                    } catch (Exception e) {
                        // A MiBandException from the alert path is dropped; any other exception is
                        // logged with the action.
                        AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
                    }
            }
        } catch (Exception e) {
            // Catches anything a branch does not handle itself, such as a failed
            // pendingResult.send in the alarm branch or an unchecked exception from the early
            // preference reads.
            AppContext.instance.logError("MiBandIntentService.onHandleIntent() " + intent.getAction(), e);
        }
    }

    /**
     * Pairs fList[i] with rlist[i], and a null on either side skips that index. Pattern.LITERAL
     * makes each find string match verbatim, so '.' or '*' match only themselves. The map is
     * cleared first, so each call replaces all earlier rules. ArrayMap orders its keys by hash
     * code and Pattern keeps the identity hash, so showText applies the rules in that order rather
     * than in array order.
     */
    public static void setCharacterReplacementPatterns(String[] fList, String[] rlist) {
        characterReplacementPatterns.clear();
        for (int i = 0; i < fList.length; i++) {
            if (fList[i] == null || rlist[i] == null) continue;
            characterReplacementPatterns.put(Pattern.compile(fList[i], Pattern.LITERAL), rlist[i]);
        }
    }

    /**
     * Writes the lift-wrist mode and arms the alarm that next switches it. Modes other than
     * ALL_DAY and TIMED are written as they are, with no follow-up alarm. TIMED outside its window
     * writes OFF and wakes at the start time. ALL_DAY, or TIMED inside its window, writes the
     * mode, and TIMED then wakes at the end time. A failed write, including a swallowed
     * MiBandException, cancels the old alarm and retries ten minutes from now. Other exceptions
     * from encoding or writing reach the caller before the alarm is touched.
     */
    public static void scheduleLiftWristAlarm(Context context, AppPreferences preferenceStore,
                                              DeviceCapabilities deviceMode, MiBandSupport bluetoothHelper, String mode) {
        boolean allDay = false;
        boolean timed = false;
        if (mode.equals("ALL_DAY")) {
            allDay = true;
        } else if (mode.equals("TIMED")) {
            timed = true;
        }

        // Start and end come from stored time-of-day offsets, defaulting to 7 and 22 hours in
        // milliseconds, and ScheduleUtils.toTimeOfDay turns them into Dates using the current
        // calendar. The tests below compare them as instants with now.
        Date startTime = ScheduleUtils.toTimeOfDay(java.util.Calendar.getInstance(), preferenceStore.getLong("pref_device_lift_wrist_time_start", 7 * DateUtils.HOUR_IN_MILLIS));
        Date endTime = ScheduleUtils.toTimeOfDay(java.util.Calendar.getInstance(), preferenceStore.getLong("pref_device_lift_wrist_time_end", 22 * DateUtils.HOUR_IN_MILLIS));

        Calendar calendar = GregorianCalendar.getInstance();
        // Now in milliseconds. It is read once and used both for the window tests and as the base
        // of the ten-minute retry.
        long alarmLiftWristTimeMsec = calendar.getTimeInMillis();

        if (!allDay && !timed) {
            BaseWatchSupport commandEncoder = deviceMode.getEncoder();
            CommandType commandType = CommandType.SET_LIFT_WRIST;
            byte[][] chunks = commandEncoder.encodeLiftWrist(commandType, mode);
            boolean result = false;
            try {
                result = bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
            } catch (MiBandException e) {

            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent liftWristPendingIntent = getLiftWristPendingIntent(context);
            // The previous alarm is cancelled in every outcome, so after a successful write in
            // this branch no switch alarm remains.
            alarmManager.cancel(liftWristPendingIntent);
            if (!result) {
                // retry in ten minutes
                if (Build.VERSION.SDK_INT >= 23) {
                    // setExactAndAllowWhileIdle, available from API 23, lets the retry fire even
                    // while the device idles; older levels use setExact. RTC_WAKEUP wakes the
                    // device at the wall-clock time.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmLiftWristTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, liftWristPendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmLiftWristTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, liftWristPendingIntent);
                }
            }
        } else if (!allDay && (startTime.getTime() >= endTime.getTime() || alarmLiftWristTimeMsec < startTime.getTime() || alarmLiftWristTimeMsec >= endTime.getTime())
                && (startTime.getTime() < endTime.getTime() || alarmLiftWristTimeMsec < startTime.getTime() && alarmLiftWristTimeMsec >= endTime.getTime())) {
            // outside the configured interval: switch off until the start time
            BaseWatchSupport commandEncoder = deviceMode.getEncoder();
            // Reached only for TIMED. For a same-day window (start before end) it matches when now
            // is before start or at or after end. For an overnight window (start after end) it
            // matches when now lies between end and start. Example with today's 07:00 and 22:00 at
            // 23:00: 23:00 is at or after end, so OFF is written. A window whose start equals its
            // end never matches here, so that TIMED setting stays on with no alarm.
            CommandType commandType = CommandType.SET_LIFT_WRIST;
            byte[][] chunks = commandEncoder.encodeLiftWrist(commandType, "OFF");
            boolean result = false;
            try {
                result = bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
            } catch (MiBandException e) {

            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent liftWristPendingIntent = getLiftWristPendingIntent(context);
            alarmManager.cancel(liftWristPendingIntent);
            if (result) {
                // When now is already at or past today's start, the wake-up moves one day later.
                // Example: start 07:00 and now 23:00 give an alarm at 07:00 tomorrow; at 06:00
                // with the same window it stays at 07:00 today.
                if (alarmLiftWristTimeMsec >= startTime.getTime()) {
                    calendar.setTime(startTime);
                    calendar.add(Calendar.DATE, 1);
                    startTime = calendar.getTime();
                }
                startTime.toString();
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime.getTime(), liftWristPendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime.getTime(), liftWristPendingIntent);
                }
            }
            else {
                // retry in ten minutes
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmLiftWristTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, liftWristPendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmLiftWristTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, liftWristPendingIntent);
                }
            }
        }
        else {
            // Reached for ALL_DAY, for TIMED inside its window, and for TIMED with start equal to
            // end. Example, overnight window 22:00 to 07:00 at 23:00: start is after end and now
            // is past end, so end moves to 07:00 the next day and the alarm is set there. Inside a
            // same-day window 07:00 to 22:00 at 10:00, the alarm is set for 22:00 today.
            BaseWatchSupport commandEncoder = deviceMode.getEncoder();
            CommandType commandType = CommandType.SET_LIFT_WRIST;
            byte[][] chunks = commandEncoder.encodeLiftWrist(commandType, mode);
            boolean result = false;
            try {
                result = bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
            } catch (MiBandException e) {

            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent liftWristPendingIntent = getLiftWristPendingIntent(context);
            alarmManager.cancel(liftWristPendingIntent);
            if (result) {
                // After a successful write, ALL_DAY and equal start and end set no alarm; the
                // cancel above has already removed the old one.
                if (timed && startTime.getTime() != endTime.getTime()) {
                    if (startTime.getTime() > endTime.getTime() && alarmLiftWristTimeMsec > endTime.getTime()) {
                        // the interval ends on the next day
                        calendar.setTime(endTime);
                        calendar.add(Calendar.DATE, 1);
                        endTime = calendar.getTime();
                    }
                    endTime.toString();
                    if (Build.VERSION.SDK_INT >= 23) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, endTime.getTime(), liftWristPendingIntent);
                    }
                    else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, endTime.getTime(), liftWristPendingIntent);
                    }
                }
            }
            else {
                // retry in ten minutes
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmLiftWristTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, liftWristPendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmLiftWristTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, liftWristPendingIntent);
                }
            }
        }
    }

    /**
     * Applies the same decision rules as scheduleLiftWristAlarm to the pulse mode. It uses the
     * SET_HEART_RATE command, the pref_pulse_time_start and pref_pulse_time_end keys (with the
     * same 7 and 22 hour defaults) and the pulse PendingIntent, so it never touches the lift-wrist
     * alarm.
     */
    public static void schedulePulseAlarm(Context context, AppPreferences preferenceStore,
                                          DeviceCapabilities deviceMode, MiBandSupport bluetoothHelper, String mode) {
        boolean allDay = false;
        boolean timed = false;
        if (mode.equals("ALL_DAY")) {
            allDay = true;
        } else if (mode.equals("TIMED")) {
            timed = true;
        }

        Date startTime = ScheduleUtils.toTimeOfDay(java.util.Calendar.getInstance(), preferenceStore.getLong("pref_pulse_time_start", 7 * DateUtils.HOUR_IN_MILLIS));
        Date endTime = ScheduleUtils.toTimeOfDay(java.util.Calendar.getInstance(), preferenceStore.getLong("pref_pulse_time_end", 22 * DateUtils.HOUR_IN_MILLIS));

        Calendar calendar = GregorianCalendar.getInstance();
        // Both window tests and the retry time use this single reading of now.
        long alarmPulseTimeMsec = calendar.getTimeInMillis();

        if (!allDay && !timed) {
            BaseWatchSupport commandEncoder = deviceMode.getEncoder();
            CommandType commandType = CommandType.SET_HEART_RATE;
            byte[][] chunks = commandEncoder.encodeHeartRate(commandType, mode);
            boolean result = false;
            try {
                result = bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
            } catch (MiBandException e) {

            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pulsePendingIntent = getPulsePendingIntent(context);
            alarmManager.cancel(pulsePendingIntent);
            // In the non-timed branch a successful write leaves no pulse alarm; only a failure
            // arms one, ten minutes on.
            if (!result) {
                // retry in ten minutes
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmPulseTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, pulsePendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmPulseTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, pulsePendingIntent);
                }
            }
        } else if (!allDay && (startTime.getTime() >= endTime.getTime() || alarmPulseTimeMsec < startTime.getTime() || alarmPulseTimeMsec >= endTime.getTime())
                && (startTime.getTime() < endTime.getTime() || alarmPulseTimeMsec < startTime.getTime() && alarmPulseTimeMsec >= endTime.getTime())) {
            // outside the configured interval: switch off until the start time
            BaseWatchSupport commandEncoder = deviceMode.getEncoder();
            // TIMED outside its window. Example, window 07:00 to 22:00 at 06:00: now is before
            // start, so the heart-rate mode OFF is written. Because now is still before start, the
            // alarm stays at 07:00 today.
            CommandType commandType = CommandType.SET_HEART_RATE;
            byte[][] chunks = commandEncoder.encodeHeartRate(commandType, "OFF");
            boolean result = false;
            try {
                result = bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
            } catch (MiBandException e) {

            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pulsePendingIntent = getPulsePendingIntent(context);
            alarmManager.cancel(pulsePendingIntent);
            if (result) {
                // The start moves to the next day only when today's start has already passed.
                if (alarmPulseTimeMsec >= startTime.getTime()) {
                    calendar.setTime(startTime);
                    calendar.add(Calendar.DATE, 1);
                    startTime = calendar.getTime();
                }
                startTime.toString();
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime.getTime(), pulsePendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime.getTime(), pulsePendingIntent);
                }
            }
            else {
                // retry in ten minutes
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmPulseTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, pulsePendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmPulseTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, pulsePendingIntent);
                }
            }
        }
        else {
            // Example inside a same-day window 07:00 to 22:00 at 12:00: the TIMED mode is written
            // and the alarm is set for 22:00 today. For ALL_DAY the mode is written and no alarm
            // follows a success.
            BaseWatchSupport commandEncoder = deviceMode.getEncoder();
            CommandType commandType = CommandType.SET_HEART_RATE;
            byte[][] chunks = commandEncoder.encodeHeartRate(commandType, mode);
            boolean result = false;
            try {
                result = bluetoothHelper.writeChunks(commandType, deviceMode, chunks[0], chunks[1]);
            } catch (MiBandException e) {

            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pulsePendingIntent = getPulsePendingIntent(context);
            alarmManager.cancel(pulsePendingIntent);
            if (result) {
                if (timed && startTime.getTime() != endTime.getTime()) {
                    if (startTime.getTime() > endTime.getTime() && alarmPulseTimeMsec > endTime.getTime()) {
                        // the interval ends on the next day
                        calendar.setTime(endTime);
                        calendar.add(Calendar.DATE, 1);
                        endTime = calendar.getTime();
                    }
                    endTime.toString();
                    if (Build.VERSION.SDK_INT >= 23) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, endTime.getTime(), pulsePendingIntent);
                    }
                    else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, endTime.getTime(), pulsePendingIntent);
                    }
                }
            }
            else {
                // retry in ten minutes
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmPulseTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, pulsePendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmPulseTimeMsec + 10*DateUtils.MINUTE_IN_MILLIS, pulsePendingIntent);
                }
            }
        }
    }

    /**
     * Prepares each text of the intent for the band, sends it as an alert, then sets
     * MiBandSupport.sleepUntil. Texts come from TEXT_ARRAY, or from the single TEXT extra
     * when the array is absent. Title, body and subject are separated by
     * DeviceCapabilities.TOKEN_SEPARATOR.
     */
    public static void showText(AppPreferences preferenceStore, Intent intent, DeviceCapabilities deviceMode, CommandType commandType, MiBandSupport bluetoothHelper) {
        ArrayMap<String, Boolean> keysTextPrefenceInMibandIntent = null;
        synchronized (preferenceStore) {
            // The six text flags are read in one call while holding the lock on the preferences
            // object, so other code that locks the same object cannot interleave with this read.
            keysTextPrefenceInMibandIntent = preferenceStore.getBooleans(AppPreferences.TEXT_PREFERENCE_KEYS);
        }

        boolean converted = keysTextPrefenceInMibandIntent.get("pref_text_conversion");
        boolean writeOnlyReadableCharacters = keysTextPrefenceInMibandIntent.get("pref_text_alphanumeric");
        boolean emoticon = keysTextPrefenceInMibandIntent.get("pref_text_emoticon");
        boolean toUpperCase = keysTextPrefenceInMibandIntent.get("pref_text_uppercase");
        boolean lineSeparator = keysTextPrefenceInMibandIntent.get("pref_text_line_separator");
        boolean characterReplacement = keysTextPrefenceInMibandIntent.get("pref_text_character_replacement");

        String strLineSeparator = null;
        // The separator string is read only when the line-separator flag is on; otherwise it stays
        // null and is not used.
        if (lineSeparator) {
            strLineSeparator = preferenceStore.getString("pref_text_line_separator_value", AppPreferences.DEFAULT_LINE_SEPARATOR);
        }

        String[] textArray = intent.getStringArrayExtra("hu.selronia.mibandage.extra.TEXT_ARRAY");
        // Without TEXT_ARRAY, a one-element array is built from TEXT, which may be null. A null or
        // empty text goes through as an empty message.
        if (textArray == null) {
            textArray = new String[1];
            textArray[0] =
                    intent.getStringExtra("hu.selronia.mibandage.extra.TEXT");
        }

        NotificationGroupEntity notificationGroupEntry = (NotificationGroupEntity) intent.getSerializableExtra("hu.selronia.mibandage.extra.NOTIFICATION_GROUP_ENTRY");

        // IDs are matched to texts by index: notificationIds[i] belongs to textArray[i] and drives
        // the repeat check and the counters.
        String[] notificationIds = intent.getStringArrayExtra("hu.selronia.mibandage.extra.NOTIFICATION_IDS");
        String[] notificationKeys = intent.getStringArrayExtra("hu.selronia.mibandage.extra.NOTIFICATION_KEYS");

        // A snapshot of the listener's static instance. When it is null, repeat checks and
        // counting are skipped, but the texts are still sent.
        AndroidNotificationListenerService instance = AndroidNotificationListenerService.instance;
        int[] displayTimings = null;
        for (int i = 0; i < textArray.length; i++) {
            String textMessage = "";
            // The repeat check is asked only when the group entry, the listener instance and an ID
            // for this index all exist. When it refuses, this text is skipped entirely, including
            // its display deadline.
            if (notificationGroupEntry == null || instance == null || notificationIds == null || notificationIds.length <= i || notificationIds[i] == null ||
                    instance.isRepeatAllowed(notificationIds[i], notificationGroupEntry)) {

                String text = textArray[i];
                if (text != null && !text.isEmpty()) {
                    // The steps run in a fixed order: user replacements, emoticon patterns,
                    // upper-casing, dropping unreadable characters, then line separators.
                    // Replacements come before the filter, so they can turn a character the device
                    // cannot show into one it can before it would be dropped. quoteReplacement
                    // keeps dollar signs and backslashes in the user's replacement literal.
                    if (characterReplacement) {
                        for (Map.Entry<Pattern, String> entry : characterReplacementPatterns.entrySet()) {
                            text = entry.getKey().matcher(text).replaceAll(Matcher.quoteReplacement(entry.getValue()));
                        }
                    }

                    if (emoticon) {
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        for (Map.Entry<Pattern, String> entry : commandEncoder.emoticonPatterns.entrySet()) {
                            // Emoticon values are used as replacement strings as given, so any
                            // dollar-sign group references in them are expanded.
                            text = entry.getKey().matcher(text).replaceAll(entry.getValue());
                        }
                    }

                    if (toUpperCase) {
                        // toUpperCase() uses the default locale. It runs after the emoticon step,
                        // so emoticon output is upper-cased too.
                        text = text.toUpperCase();
                    }

                    // drop the characters the device cannot show
                    if (writeOnlyReadableCharacters) {
                        BaseWatchSupport commandEncoder = deviceMode.getEncoder();
                        textMessage = commandEncoder.getUnreadablePattern().matcher(text).replaceAll("");
                    } else {
                        textMessage = text;
                    }

                    if (lineSeparator) {
                        // SEPARATOR_NEW_LINE is used as a regular expression here, and every match
                        // becomes the configured separator string.
                        textMessage = textMessage.replaceAll(deviceMode.SEPARATOR_NEW_LINE, strLineSeparator);
                    }
                }

                int leadingSeparators = 0;

                // Leading separators are counted before trim(), which strips leading whitespace
                // and could change what the text starts with. For one or two separators, the
                // trimmed text is rebuilt through ChartMath.concat with that many TOKEN_SEPARATOR
                // values before splitting.
                if (textMessage.startsWith(DeviceCapabilities.TOKEN_SEPARATOR + DeviceCapabilities.TOKEN_SEPARATOR)) {
                    leadingSeparators = 2;
                } else if (textMessage.startsWith(DeviceCapabilities.TOKEN_SEPARATOR)) {
                    leadingSeparators = 1;
                }

                textMessage = textMessage.trim();
                if (leadingSeparators == 1) {
                    textMessage = ChartMath.concat(new StringBuilder(), DeviceCapabilities.TOKEN_SEPARATOR, textMessage);
                } else if (leadingSeparators == 2) {
                    textMessage = ChartMath.concat(new StringBuilder().append(DeviceCapabilities.TOKEN_SEPARATOR), DeviceCapabilities.TOKEN_SEPARATOR, textMessage);
                }

                // split treats TOKEN_SEPARATOR as a regular expression, keeps leading empty
                // strings and drops trailing ones. Token 0 is the title, 1 the body and 2 the
                // subject. An empty token is skipped when encoding, so an empty title leaves
                // title_array empty. A text made only of separators can split into zero tokens,
                // which takes the error branch below.
                String[] splittedToken = textMessage.split(DeviceCapabilities.TOKEN_SEPARATOR);
                int length = splittedToken.length;

                if (length > 0) {
                    byte[] title_array = new byte[0];
                    byte[] body_array = new byte[0];
                    int bodyLength;

                    if (length == 1) {
                        String line = splittedToken[0];
                        if (commandType == CommandType.ALERT_CALL_TEXT) {
                            // Call text is capped at 22 characters, and the byte limit passed is
                            // three times that count. Example: a 30-character caller line keeps 22
                            // characters within 66 bytes. Other single-token alerts use the mode's
                            // max text length and max text bytes.
                            int textLength = Math.min(line.length(), 22);
                            body_array = deviceMode.getEncoder().encodeText(preferenceStore, line, textLength,
                                    textLength * 3);
                        } else {
                            body_array = deviceMode.getEncoder().encodeText(preferenceStore, line,
                                    Math.min(line.length(), deviceMode.getMaxTextLength()), deviceMode.getMaxTextBytes());
                        }
                        // A single token counts as a body of length 0 for the display time, so
                        // with a zero display time in the group entry it gets the shortest tier.
                        bodyLength = 0;
                    } else {
                        // tokens: title, body, subject
                        int ordinal = deviceMode.ordinal();
                        // This branches on the enum position of deviceMode, so reordering the
                        // DeviceCapabilities constants changes the formatting. Position 1 merges title and
                        // subject into the title. Only tokens 0 and 1 are ever encoded below, so a
                        // third token counts only when it is merged here. Example: if
                        // getMaxTextLength() were 30, the title keeps 20 chars, then '#', then up
                        // to 10 chars of the subject.
                        if (ordinal == 1) {
                            if (length == 3) {
                                if (!splittedToken[0].isEmpty() && !splittedToken[1].isEmpty()
                                        && !splittedToken[2].isEmpty()) {
                                    splittedToken[0] = splittedToken[0].substring(
                                            0, Math.min(
                                                    splittedToken[0].length(),
                                                    deviceMode.getMaxTextLength() - 10))
                                            + "#"
                                            + splittedToken[2].substring(0,
                                            Math.min(splittedToken[2].length(), 10));
                                    length = 2;
                                } else if (splittedToken[0].isEmpty() && !splittedToken[2].isEmpty()) {
                                    splittedToken[0] = splittedToken[2];
                                    length = 2;
                                }
                            }
                        } else if (ordinal == 2 || ordinal == 3) {
                            // Positions 2 and 3 fold the title and subject into the body and clear
                            // the title. Example with tokens T, B, S: the body becomes T#S: B,
                            // with T cut to getMaxTextLength() - 12 characters and S cut to 12.
                            // With only a subject it becomes S: B, with S cut to
                            // getMaxSubjectLength(). With only a title it becomes T: B, and with
                            // neither, B stays alone.
                            if (length == 3) {
                                if (!splittedToken[0].isEmpty() && !splittedToken[2].isEmpty()) {
                                    splittedToken[1] = splittedToken[0].substring(0, Math.min(splittedToken[0].length(), deviceMode.getMaxTextLength() - 12)) + "#"
                                            + splittedToken[2].substring(0, Math.min(splittedToken[2].length(), 12)) + ": " + splittedToken[1];
                                } else if (splittedToken[0].isEmpty() && !splittedToken[2].isEmpty()) {
                                    splittedToken[1] = splittedToken[2].substring(0, Math.min(splittedToken[2].length(), deviceMode.getMaxSubjectLength())) + ": " + splittedToken[1];
                                } else if (!splittedToken[0].isEmpty() && splittedToken[2].isEmpty()) {
                                    splittedToken[1] = splittedToken[0].substring(0, Math.min(splittedToken[0].length(), deviceMode.getMaxTextLength())) + ": " + splittedToken[1];
                                }
                                splittedToken[0] = "";
                                length = 2;
                            } else if (!splittedToken[0].isEmpty()) {
                                splittedToken[0] = splittedToken[0] + ": " + deviceMode.SEPARATOR_NEW_LINE;
                                length = 2;
                            }
                        }
                        bodyLength = 0;
                        for (int t = 0; t < length; t++) {
                            String token = splittedToken[t];
                            if (!token.isEmpty()) {
                                if (t == 0) {
                                    // The title keeps its full character count and is limited only
                                    // by getMaxTitleBytes().
                                    title_array = deviceMode.getEncoder().encodeText(preferenceStore, token, token.length(), deviceMode.getMaxTitleBytes());
                                } else if (t == 1) {
                                    // The body's character limit is the group's text content size
                                    // when that is 30 or more, otherwise the mode's max body
                                    // length. Its byte limit is always getMaxTextBytes(). Example:
                                    // a 120-character body with a content size of 80 is cut to 80
                                    // characters; with a size of 20, the mode's max body length
                                    // applies instead.
                                    int maxBytesForBody = deviceMode.getMaxTextBytes();
                                    if (notificationGroupEntry != null) {
                                        int textSize = notificationGroupEntry.getTextContentSize();
                                        if (textSize == 0 || textSize < 30) {
                                            textSize = deviceMode.getMaxBodyLength();
                                        }
                                        bodyLength = Math.min(token.length(), textSize);
                                    } else {
                                        bodyLength = Math.min(token.length(), deviceMode.getMaxBodyLength());
                                    }
                                    body_array = deviceMode.getEncoder().encodeText(preferenceStore, token, bodyLength, maxBytesForBody);
                                }
                            }
                        }
                    }

                    boolean result;
                    // Sending holds the lock on this MiBandSupport object, so it cannot interleave
                    // with other code that locks the same object.
                    synchronized (bluetoothHelper) {
                        result = deviceMode.getEncoder().sendAppNotification(bluetoothHelper, commandType, intent, notificationGroupEntry,
                                title_array, body_array);
                    }

                    // Only a send that returned true counts toward repeats, and only when the text
                    // has an ID.
                    if (result && instance != null && notificationIds != null && notificationIds.length > i && notificationIds[i] != null) {
                        String key = notificationIds[i];

                        long notificationTime = System.currentTimeMillis();

                        // count the repeats of this notification within a day
                        if (notificationGroupEntry != null && notificationGroupEntry.getRepeat() > 0) {

                            // The window slides: each counted notification updates
                            // lastNotificationTime, and a fresh counter is made only after a gap
                            // of more than a day since the previous one. Example: counts at 10:00
                            // and 20:00, then one at 09:00 the next day, keep the same counter
                            // because the gap is 13 hours. One 25 hours later starts a new
                            // counter, which is then incremented.
                            AndroidNotificationListenerService.NotificationCounter notificationCounter = instance.notificationCounters.get(key);

                            if (notificationCounter == null || notificationCounter.lastNotificationTime < (notificationTime - DateUtils.DAY_IN_MILLIS)) {
                                notificationCounter = new AndroidNotificationListenerService.NotificationCounter(notificationTime);
                                instance.notificationCounters.put(key, notificationCounter);
                            } else {
                                notificationCounter.lastNotificationTime = notificationTime;
                            }
                            notificationCounter.counter++;
                        }
                    }

                    if (notificationGroupEntry != null) {
                        if (notificationGroupEntry.getDisplayTime() == 0) {
                            // With no fixed display time, the deadline grows with the body length
                            // in steps of getDisplayStepLength(): below one step 3200 ms, below
                            // two steps 4400 ms, otherwise 5600 ms. Example with a step of 50: a
                            // 75-character body gets 4400 ms.
                            setDisplayDeadline(commandType, (bodyLength < deviceMode.getDisplayStepLength()) ? 3200 : ((bodyLength < deviceMode.getDisplayStepLength() * 2) ? 4400 : 5600));
                        } else {
                            if (displayTimings == null) {
                                // The resource array is loaded at most once per showText call and
                                // is indexed by the group's display time setting.
                                displayTimings = AppContext.instance.getResources().getIntArray(R.array.display_times_values);
                            }
                            setDisplayDeadline(commandType, displayTimings[notificationGroupEntry.getDisplayTime()]);
                        }
                    } else {
                        // Texts with no group entry get 4600 ms.
                        setDisplayDeadline(commandType, 4600);
                    }
                } else {
                    // Reached when splitting produced no tokens; nothing is sent and no deadline
                    // is set.
                    Log.e("HelloHaylou", "MiBandIntentService.showText() NINCS ÜZENET");
                }
            }
        }
    }

    /**
     * Routes an intent to whichever runner is usable. Below Android O it calls startService. From
     * O on, without the listener instance or its service worker, the intent is wrapped in a
     * broadcast to AndroidBroadcastReceiver. It goes to ForegroundIntentService instead when it
     * already carries a SEND_UI_TO_SERVICE extra or when no receiver resolves. With the worker
     * present, ForegroundIntentService is still used while it runs; otherwise the intent is tagged
     * and queued on the worker.
     */
    public static void startServiceOrForegroundService(Context context, Intent intent) {

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
                return;
            }

            if (AndroidNotificationListenerService.instance == null || AndroidNotificationListenerService.getServiceWorker() == null) {

                // An intent that already carries this extra skips the broadcast step, so it is not
                // wrapped a second time and goes straight to ForegroundIntentService.
                Intent wrapperIntent = intent.getParcelableExtra("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE");
                if (wrapperIntent == null) {
                    Intent i = new Intent(context, AndroidBroadcastReceiver.class);
                    i.setAction("hu.selronia.tibowa.action.SEND_UI_TO_SERVICE");
                    // The original intent travels inside a Bundle under the same key, and the
                    // service tag is set on the wrapper.
                    Bundle bundle = new Bundle();
                    i.putExtra("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE", bundle);
                    bundle.putParcelable("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE", intent);
                    i.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_MIBAND_INTENT_SERVICE");
                    // queryBroadcastReceivers lists only enabled components, so an empty result
                    // means AndroidBroadcastReceiver is disabled or cannot be resolved. It is then
                    // reset to its default enabled state for later calls, and this intent
                    // continues to ForegroundIntentService.
                    if (!context.getPackageManager().queryBroadcastReceivers(i, 0).isEmpty()) {
                        context.sendBroadcast(i);
                        return;
                    }

                    ComponentName componentName = new ComponentName(context, AndroidBroadcastReceiver.class);
                    PackageManager packageManager = context.getPackageManager();
                    // DONT_KILL_APP keeps the app process running while the component state
                    // changes.
                    packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);

                }

                Intent fgIntent = new Intent(context, ForegroundIntentService.class);
                // fillIn fills fgIntent's empty fields, such as the action, from the original
                // while keeping the explicit ForegroundIntentService component; putExtras copies
                // the original's extras.
                fgIntent.fillIn(intent, Intent.FILL_IN_SELECTOR);
                fgIntent.putExtras(intent);

                fgIntent.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_MIBAND_INTENT_SERVICE");
                context.startForegroundService(fgIntent);
                return;
            }


            // While ForegroundIntentService is running, intents keep going to it even though the
            // worker exists.
            if (ForegroundIntentService.isRunning) {
                Intent fgIntent = new Intent(context, ForegroundIntentService.class);
                fgIntent.fillIn(intent, Intent.FILL_IN_SELECTOR);
                fgIntent.putExtras(intent);

                fgIntent.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_MIBAND_INTENT_SERVICE");
                context.startForegroundService(fgIntent);
                return;
            }


            // The tag is added to the caller's own Intent object before it is queued, so the
            // caller's intent carries it afterwards too.
            intent.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_MIBAND_INTENT_SERVICE");

            AndroidNotificationListenerService.getServiceWorker().enqueue(intent);
        }
        catch (Exception e) {
            try {
                Intent fgIntent = new Intent(context, ForegroundIntentService.class);
                fgIntent.fillIn(intent, Intent.FILL_IN_SELECTOR);
                fgIntent.putExtras(intent);
                fgIntent.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_MIBAND_INTENT_SERVICE");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(fgIntent);
                } else {
                    context.startService(fgIntent);
                }
            }
            catch (Exception originalException) {
                AppContext.instance.logError("MiBandIntentService.startServiceOrStartForegroundService() ForegroundIntentService", originalException);
            }
            AppContext.instance.logError("MiBandIntentService.startServiceOrStartForegroundService()", e);
        }
    }

    public static void setDisplayDeadline(CommandType commandType, int delay) {
        // Sets the static MiBandSupport.sleepUntil to now plus the delay. Call text ignores the
        // delay and always gets 2 seconds. Example: a message with delay 4400 at time t sets t +
        // 4400.
        if (commandType == CommandType.ALERT_CALL_TEXT) {

            MiBandSupport.sleepUntil = System.currentTimeMillis() +
                    (2 * DateUtils.SECOND_IN_MILLIS);
        }
        else {
            MiBandSupport.sleepUntil = System.currentTimeMillis() + delay;
        }
    }

    /**
     * The default branch of handleAction finds these by exact, case-sensitive name from the
     * intent's action, so renaming a constant changes the action string that selects it.
     */
    public enum MiBandAction {
        ALERT_CALL_TEXT,
        ALERT_CALL_TEXT_STOP,
        ALERT_MESSAGE,
        ALERT_EMAIL,
        ALERT_CALENDAR,
        ALERT_FACEBOOK,
        ALERT_MESSENGER,
        ALERT_INSTAGRAM,
        ALERT_TWITTER,
        ALERT_WHATSAPP,
        ALERT_SKYPE,
        ALERT_VIBER,
        ALERT_LINE,
        ALERT_KAKAOTALK,
        ALERT_WECHAT,
        ALERT_QQ,
        ALERT_VK,
        ALERT_YOUTUBE,
        ALERT_SNAPCHAT,
        ALERT_HANGOUTS,
        ALERT_FLICKR,
        ALERT_TUMBLR,
        ALERT_PRINTEST,
        ALERT_APP,
        ALERT_MESSAGE_TEXT
    }

    // ---- the names the newer code starts this service by ----

    /** The work in progress of the service, by key; read by its callers as the service's state. */
    public static final java.util.concurrent.ConcurrentHashMap STATE_MAP = new java.util.concurrent.ConcurrentHashMap();
    /**
     * Another name for the same map object, so entries written under either name are visible under
     * both.
     */
    public static final java.util.concurrent.ConcurrentHashMap runningJobs = STATE_MAP;

    /**
     * Forwards the intent unchanged to startServiceOrForegroundService. The other one-line entry
     * points down to forwardIntent do the same.
     */
    public static void enqueueWork(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    public static void enqueue(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    public static void enqueueIntent(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    public static void sendIntent(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    public static void start(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    public static void startService(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    public static void startServiceIntent(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    public static void startIntent(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    public static void startServiceOrStartForegroundService(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    /** The search-phone state and the like, handed on as they are. */
    public static void forwardIntent(Context context, Intent intent) {
        startServiceOrForegroundService(context, intent);
    }

    /**
     * Runs the action on the caller's thread instead of queueing it. Because handleAction is
     * synchronized on the class, the call waits while another action is being handled.
     */
    public static void handleIntent(Context context, Intent intent) {
        handleAction(context, intent);
    }

    /**
     * Builds an explicit intent for this service with only an action set.
     */
    private static Intent action(Context context, String action) {
        Intent intent = new Intent(context, MiBandIntentService.class);
        intent.setAction(action);
        return intent;
    }

    /** Starts the service: it rebuilds what a new process lacks (SERVICE_RESTART). */
    public static void start(Context context) {
        startServiceOrForegroundService(context, action(context, "hu.selronia.haylou.hello.action.SERVICE_RESTART"));
    }

    public static void startWithoutSync(Context context) {
        // Same as start(Context): queues the SERVICE_RESTART action alone.
        start(context);
    }

    public static void stop(Context context) {
        // Stops only this IntentService. Intents already routed to ForegroundIntentService or to
        // the listener's worker are not affected by this call.
        context.stopService(new Intent(context, MiBandIntentService.class));
    }

    /** The paired watch is connected: the connection and its set-up run as on a new link. */
    public static void startConnect(Context context) {
        Intent intent = action(context, "android.bluetooth.device.action.ACL_CONNECTED");
        // With only the standalone flag set, the connect branch runs its full path. It queues the
        // set-up and every settings write when the device is supported but not authenticated, then
        // runs the notification and media steps for a supported device.
        intent.putExtra("hu.selronia.haylou.hello.extra.STATE_CHANGED_STATE_ON_STANDALONE", true);
        startServiceOrForegroundService(context, intent);
    }

    /** Fetches the watch's health data into the database. */
    public static void startSync(Context context) {
        // Unlike fetch(), no type and no result PendingIntent are attached.
        startServiceOrForegroundService(context, action(context, "hu.selronia.mibandage.action.FETCH"));
    }

    public static void startMonitorService(Context context) {
        ForegroundService.startServiceOrStartForegroundService(context, null);
    }

    public static void fetch(Context context, app.device.MeasurementType type) {
        Intent intent = action(context, "hu.selronia.mibandage.action.FETCH");
        intent.putExtra("com.example.tibowa.extra.FETCH_TYPE", type);
        // The fetch helper reports its phases through this broadcast (the screens' FETCH_RESULT).
        Intent resultIntent = new Intent("com.example.mibandage.action.FETCH_RESULT");
        resultIntent.setPackage(context.getPackageName());
        // The result PendingIntent is mutable and uses request code 0; its action keeps it apart
        // from the other result intents built in this class.
        intent.putExtra("com.example.tibowa.extra.FETCH_CALL_PENDING_INTENT",
                PendingIntent.getBroadcast(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        startServiceOrForegroundService(context, intent);
    }

    public static void requestUpdate(Context context) {
        // A pulse fetch; refreshWorkouts below does the same with WORKOUT.
        fetch(context, app.device.MeasurementType.PULSE);
    }

    public static void refreshWorkouts(Context context) {
        fetch(context, app.device.MeasurementType.WORKOUT);
    }

    public static void requestFirmwareVersion(Context context) {
        readFirmware(context);
    }

    public static void requestBatteryStatus(Context context) {
        readBatteryAndTracker(context);
    }

    /** An alarm changed on the phone: it is sent again (with its on/off state). */
    public static void syncAlarm(Context context, AlarmEntity alarmEntity, boolean all) {
        // Always sends SET, so the entity's own enabled flag is written; a null entity resends
        // every stored alarm.
        setAlarm(context, alarmEntity, true);
    }

    public static void sendAlarm(Context context, AlarmEntity alarmEntity, boolean set) {
        setAlarm(context, alarmEntity, set);
    }

    public static void removeAlarm(Context context, AlarmEntity alarmEntity, boolean set) {
        // The direction comes from set: true writes SET and false writes REMOVE, the same as
        // sendAlarm.
        setAlarm(context, alarmEntity, set);
    }

    /** The reminders are kept by the notification listener, which arms their next alarm again. */
    public static void scheduleReminder(Context context, Object reminderEntity, boolean enable) {
        Intent intent = new Intent(context, AndroidNotificationListenerService.class);
        intent.setAction("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM");
        AndroidNotificationListenerService.startCommand(context, intent, true);
    }

    public static void syncReminder(Context context, Object reminderEntity, boolean enable) {
        scheduleReminder(context, reminderEntity, enable);
    }

    /** The permission for exact alarms changed: the pulse and lift-wrist alarms are armed again. */
    public static void updateExactAlarms(Context context, AppPreferences preferences) {
        // Only TIMED modes are queued here. The queued branch cancels its alarm and arms it again
        // with the exact-alarm calls.
        if ("TIMED".equals(preferences.getPulseMode())) {
            startServiceOrForegroundService(context, action(context, "hu.selronia.haylou.hello.action.SET_PULSE"));
        }
        if ("TIMED".equals(preferences.getLiftWrist())) {
            startServiceOrForegroundService(context, action(context, "hu.selronia.haylou.hello.action.SET_LIFT_WRIST"));
        }
    }
}
