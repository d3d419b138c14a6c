/*
 * Keeps the state of the paired watch for the running process: its model and MAC address, its
 * connect and disconnect times, a setup flag, and maps of app and service settings built from
 * AppPreferences. onRestoreState(null) performs the full load and, outside the main process,
 * subscribes to three notification tables; with a non-null bundle it reloads only the app
 * settings. sendAppDataUpdate turns changed preference keys into an update intent, handled through
 * a scheduler in the main process or sent as a broadcast elsewhere, or into flushPendingData when
 * only service keys changed. Static helpers reach the instance through getInstance.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.media.TaggedListener;
import app.audio.RunnableTask;
import app.tasks.StartupTask;
import disposables.CompositeDisposable;
import reactive.AbstractFlowable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.QueryFunction;
import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.Set;

public final class DeviceService implements DeviceLink {
    /**
     * Names taken from element 0 of each AppPreferences.APP_SETTINGS row; any key found here makes
     * sendAppDataUpdate send an update intent.
     */
    public static final Set supportedPrefKeys;
    /**
     * Names from element 0 of each SERVICE_SETTINGS row; sendAppDataUpdate flushes for these keys
     * only when no key matched supportedPrefKeys and this is the main process.
     */
    public static final Set updatableKeys;

    /**
     * Set only on a full load, to the negation of prefs.isAuthCooperation(); isSetupRequired also
     * reports true when the device model is not valid.
     */
    public volatile boolean needsSetup;
    /**
     * Refilled from APP_SETTINGS by onRestoreState in both branches and then handed to
     * ByteArrayUtils.DEFAULT_COMPARATOR.setValues; volatile so getters can read without the lock.
     */
    public volatile androidx.collection.com6_2 settingsMap;
    public volatile androidx.collection.LongSparseArray updateCache;

    public volatile androidx.collection.com6_2 sessionData;
    public volatile androidx.collection.LongSparseArray alternateCache;

    /**
     * Refilled from SERVICE_SETTINGS by flushPendingData, and only in the main process.
     */
    public volatile androidx.collection.com6_2 pendingDataMap;
    public volatile String macAddress;
    public volatile DeviceCapabilities device;

    /**
     * 0 means no time stored: loadConnectionTimes defaults to 0 and setConnectedLastTime removes
     * the preference for 0. ServiceStartTask writes disconnectedLastTime directly with
     * System.currentTimeMillis().
     */
    public volatile long connectedLastTime;
    public volatile long disconnectedLastTime;

    public volatile boolean logEnabled;

    /**
     * Holds the notification-table subscriptions; a fresh CompositeDisposable replaces it when it
     * is null or disposed.
     */
    public volatile CompositeDisposable subscriptions;

    static {
        // Element 0 of each row is cast to String, so a row starting with anything else fails
        // class initialisation; duplicate names collapse into one set entry.
        final androidx.collection.ArraySet arraySet = new androidx.collection.ArraySet(AppPreferences.APP_SETTINGS.length);
        for (Object[] objArr : AppPreferences.APP_SETTINGS) {
            arraySet.add((String) objArr[0]);
        }
        supportedPrefKeys = DesugarCollections.unmodifiableSet(arraySet);

        final androidx.collection.ArraySet arraySet2 = new androidx.collection.ArraySet(AppPreferences.SERVICE_SETTINGS.length);
        for (Object[] objArr : AppPreferences.SERVICE_SETTINGS) {
            arraySet2.add((String) objArr[0]);
        }
        updatableKeys = DesugarCollections.unmodifiableSet(arraySet2);
    }

    /**
     * Synchronized on this, so it never overlaps flushPendingData. A null bundle means a full
     * load; sendAppDataUpdate always passes a non-null bundle because the intent carries its keys
     * extra, so that path reloads only settingsMap and logEnabled.
     */
    public final void onRestoreState(Bundle args) {
        synchronized (this) {
            AppPreferences prefs = AppContext.instance.getPreferences();
            // Full load order: device and MAC, connection times, the setup flag, then the settings
            // map.
            if (args == null) {
                loadDevice(prefs);
                loadConnectionTimes(prefs);
                needsSetup = !prefs.isAuthCooperation();
                settingsMap.while_(prefs.buildMap(AppPreferences.APP_SETTINGS));
                ByteArrayUtils.DEFAULT_COMPARATOR.setValues(settingsMap);
                // The cast unboxes, so settingsMap must hold a Boolean under pref_log or this line
                // throws.
                logEnabled = (Boolean) settingsMap.get("pref_log");

            } else {
                settingsMap.while_(prefs.buildMap(AppPreferences.APP_SETTINGS));
                ByteArrayUtils.DEFAULT_COMPARATOR.setValues(settingsMap);
                logEnabled = (Boolean) settingsMap.get("pref_log");
            }
            // Subscriptions are made only on a full load and only when none are live, so repeated
            // onRestoreState(null) calls do not stack subscribers.
            if (args == null && (subscriptions == null || subscriptions.disposed)) {

                // Only a process other than the main one watches the notification tables.
                if (!AppContext.instance.isMainProcess) {
                    if (subscriptions == null) {
                        subscriptions = new CompositeDisposable(0);
                    } else {
                        if (subscriptions.disposed) {
                            subscriptions = new CompositeDisposable(0);
                        } else {
                            subscriptions.clear();
                        }
                    }

                    NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                    // Each table is paired by its int: hh_notification_group uses QueryFunction(0)
                    // and NotificationCallback(this, 0), hh_notification 1,
                    // hh_notification_correction 2.
                    AbstractFlowable flowable = BundleFactory.createFlowable(
                            database.notificationDao().database, new String[]{"hh_notification_group"}, new QueryFunction(0));

                    AbstractFlowable flowable2 = BundleFactory.createFlowable(
                            database.notificationDao().database, new String[]{"hh_notification"}, new QueryFunction(1));

                    AbstractFlowable flowable3 = BundleFactory.createFlowable(
                            database.notificationDao().database, new String[]{"hh_notification_correction"}, new QueryFunction(2));

                    // Each disposable is added to subscriptions at once, so the null-or-disposed
                    // check above judges all three through that one composite.
                    io.reactivex.rxjava3.internal.subscribers.Com1_2 disposable = flowable.subscribeWith(new NotificationCallback(this, 0));

                    subscriptions.add(disposable);

                    io.reactivex.rxjava3.internal.subscribers.Com1_2 disposable2 = flowable2.subscribeWith(new NotificationCallback(this, 1));

                    subscriptions.add(disposable2);

                    io.reactivex.rxjava3.internal.subscribers.Com1_2 disposable3 = flowable3.subscribeWith(new NotificationCallback(this, 2));

                    subscriptions.add(disposable3);
                }
            }
        }
    }

    /**
     * Rebuilds pendingDataMap from every SERVICE_SETTINGS entry whatever keys holds, then passes
     * it to ByteArrayUtils.DEFAULT_MATCHER.applyPreferences; outside the main process it does
     * nothing.
     */
    public final void flushPendingData(String... keys) {
        synchronized (this) {
            if (AppContext.instance.isMainProcess) {
                AppPreferences prefs = AppContext.instance.getPreferences();
                pendingDataMap.while_(prefs.buildMap(AppPreferences.SERVICE_SETTINGS));
                ByteArrayUtils.DEFAULT_MATCHER.applyPreferences(pendingDataMap);
            }
        }
    }

    /**
     * Same as flushPendingData with no keys.
     */
    @Override
    public final void flush() {
        flushPendingData();
    }

    /**
     * Routes a change by key. Example: keys {"a","b"} with only "b" in supportedPrefKeys sends an
     * update intent and skips the flush, even if "a" is in updatableKeys. The flush runs only when
     * no key is an app setting, at least one is a service setting, and this is the main process.
     * An empty array does nothing.
     */
    public final void sendAppDataUpdate(String... keys) {
        boolean shouldPersist = false;
        for (String key : keys) {
            if (supportedPrefKeys.contains(key)) {
                shouldPersist = true;
                break;
            }
        }
        Context context;
        if (shouldPersist) {
            context = AppContext.instance;
            Intent intent = new Intent("hu.selronia.tibowa.action.ACTION_UPDATE_APP_DATA");
            intent.addFlags(536870912);
            // The whole keys array travels in the extra, not only the keys that matched.
            intent.putExtra("com.example.watchapp.extra.APP_DATA", keys);
            if (AppContext.instance.isMainProcess) {
                // getExtras() is non-null here, so this reloads only settingsMap and logEnabled
                // before the intent is scheduled.
                onRestoreState(intent.getExtras());
                intent.setClass(context, AndroidBroadcastReceiver.class);
                // The tag appends Arrays.toString(keys); keys {"a","b"} give the action followed
                // by "[a, b]", so each key list gets its own tag, distinct from the bare action
                // used by registerUpdateReceiver.
                ByteArrayUtils.NUL_SEQUENCE.scheduler.schedule("hu.selronia.tibowa.action.ACTION_UPDATE_APP_DATA" + Arrays.toString(keys), new TaggedListener(intent, 16), new RunnableTask(intent, 24));

            } else {
                onRestoreState(intent.getExtras());
                // Outside the main process the same intent is sent at once as a broadcast to
                // UIBroadcastReceiver.
                intent.setClass(context, UIBroadcastReceiver.class);
                context.sendBroadcast(intent);
            }
        }
        boolean shouldFlush = false;

        if (!shouldPersist) {
            if (AppContext.instance.isMainProcess) {
                for (String key : keys) {
                    if (updatableKeys.contains(key)) {
                        shouldFlush = true;
                        break;
                    }
                }
                if (shouldFlush) {
                    flushPendingData(keys);
                }
            }
        }
    }

    public final androidx.collection.LongSparseArray getUpdateCache() {
        return this.updateCache;
    }

    /**
     * Equal times count as connected. Example: connected 500, disconnected 300 gives true;
     * connected 300, disconnected 500 gives false; connected 0 gives false whatever the other
     * value.
     */
    public final boolean wasConnectedRecently() {
        return this.connectedLastTime != 0L && this.connectedLastTime >= this.disconnectedLastTime;
    }

    /**
     * A missing preference reads as 0, which is also what a cleared time reads back as after
     * setConnectedLastTime(0) removed it.
     */
    public final void loadConnectionTimes(AppPreferences prefs) {
        connectedLastTime = prefs.getLong("pref_state_connected_last_time", 0L);
        disconnectedLastTime = prefs.getLong("pref_state_disconnected_last_time", 0L);
    }

    /**
     * getDeviceModel may load the device from preferences first.
     */
    public final boolean isSetupRequired() {
        return needsSetup || !getDeviceModel().isValid();
    }

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Uses the same NUL_SEQUENCE scheduler as sendAppDataUpdate, with the bare action string as
     * tag.
     */
    public static void registerUpdateReceiver(Context context) {
        ByteArrayUtils.NUL_SEQUENCE.scheduler.schedule
                ("hu.selronia.tibowa.action.ACTION_UPDATE_APP_DATA", new androidx.fragment.app.e_2(27), new StartupTask(context, 2));
    }

    /**
     * Carries no extras; both branches broadcast, and only the receiver class depends on whether
     * this is the main process.
     */
    public static void sendConnectionTimesBroadcast(Context context) {
        Intent intent = new Intent("hu.selronia.tibowa.action.ACTION_UPDATE_APP_DATA_CONNECTED_DISCONNECTION_TIMES");
        intent.addFlags(536870912);
        if (AppContext.instance.isMainProcess) {
            intent.setClass(context, AndroidBroadcastReceiver.class);
            context.sendBroadcast(intent);
        } else {
            intent.setClass(context, UIBroadcastReceiver.class);
            context.sendBroadcast(intent);
        }
    }

    /**
     * pref_mac_address defaults to null. When findModel matches nothing, device becomes null and
     * AppContext.instance.deviceConfig keeps its previous value.
     */
    public final void loadDevice(AppPreferences prefs) {
        macAddress = prefs.getString("pref_mac_address", null);
        device = DialogResIds.findModel(prefs.getDeviceName());
        if (device != null) {
            AppContext.instance.deviceConfig = device.getDeviceInfo();
        }
    }

    /**
     * Updates the field first, then storage; 0 removes the preference instead of writing it,
     * matching the 0 default in loadConnectionTimes.
     */
    public final void setConnectedLastTime(long time) {
        connectedLastTime = time;
        if (time == 0L) {
            AppContext.instance.getPreferences().remove("pref_state_connected_last_time");
        } else {
            AppContext.instance.getPreferences().putLong("pref_state_connected_last_time", time);
        }
    }

    public final androidx.collection.com6_2 getSessionData() {
        return this.sessionData;
    }

    public final androidx.collection.LongSparseArray getAlternateCache() {
        return this.alternateCache;
    }

    /**
     * Fields change before preferences. A null name removes pref_device_name; a null MAC removes
     * both pref_mac_address and pref_mac_address_bt_call, while a non-null MAC writes only
     * pref_mac_address.
     */
    public final void setDevice(String name, String mac) {
        macAddress = mac;
        device = DialogResIds.findModel(name);
        if (name == null) {
            AppContext.instance.getPreferences().remove("pref_device_name");
        } else {
            AppContext.instance.getPreferences().putString("pref_device_name", name);
        }
        if (mac == null) {
            AppContext.instance.getPreferences().removeAll("pref_mac_address", "pref_mac_address_bt_call");
        } else {
            AppContext.instance.getPreferences().putString("pref_mac_address", mac);
        }
        // device_name goes to Analytics and Crashlytics only for a found, valid model; a null
        // client is skipped.
        if (device != null && device.isValid()) {
            FirebaseAnalytics firebaseAnalytics = AppContext.instance.getAnalytics();
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserProperty("device_name", device.name());
            }
            FirebaseCrashlytics crashlytics = AppContext.instance.getCrashlytics();
            if (crashlytics != null) {
                crashlytics.setCustomKey("device_name", device.name());
            }
        }
        // deviceConfig follows any found model, valid or not.
        if (device != null) {
            AppContext.instance.deviceConfig = device.getDeviceInfo();
        }
    }

    /**
     * Loads from preferences only while device is null, so a model that cannot be found is looked
     * up again on every call; getDevice returns the field without loading.
     */
    public final DeviceCapabilities getDeviceModel() {
        if (device == null) {
            loadDevice(AppContext.instance.getPreferences());
        }
        return device;
    }

    public final DeviceCapabilities getDevice() {
        return this.device;
    }

    // ---- the older services' names for the connection state (their ConnectionTimestamps) ----

    /** Whether all alarms were sent to the watch since it was paired. */
    public volatile boolean alarmSynced;

    /**
     * Helpers below that do not check the result throw when no instance is set.
     */
    public static DeviceService getInstance() {
        return (DeviceService) AppState.instance.deviceService;
    }

    /** The model of the paired watch; DeviceCapabilities.NONE when there is none. */
    public static DeviceCapabilities getDeviceMode(android.content.SharedPreferences pref) {
        // NONE comes only from a missing instance; otherwise the result is whatever getDeviceModel
        // loads.
        DeviceService service = getInstance();
        return service != null ? service.getDeviceModel() : DeviceCapabilities.NONE;
    }

    public final boolean isAlarmSynced() {
        return alarmSynced;
    }

    public static long getConnectedTime() {
        return getInstance().connectedLastTime;
    }

    public static long getDisconnectedTime() {
        return getInstance().disconnectedLastTime;
    }

    public static void setConnectedTime(long time) {
        getInstance().setConnectedLastTime(time);
    }

    public static void setDeviceName(String name) {
        DeviceService service = getInstance();
        // A non-null name keeps the current MAC; a null name also passes a null MAC, so setDevice
        // clears both MAC preferences.
        service.setDevice(name, name != null ? service.macAddress : null);
    }

    /**
     * Returns false when there is no instance.
     */
    public static boolean isDebugMode() {
        DeviceService service = getInstance();
        return service != null && service.isLogEnabled();
    }

    /** Reads the paired watch and its connection times again from the settings store. */
    @Override
    public final void refresh() {
        // Unlike onRestoreState(null), this leaves needsSetup, the settings maps and the
        // subscriptions untouched and takes no lock.
        AppPreferences prefs = AppContext.instance.getPreferences();
        loadDevice(prefs);
        loadConnectionTimes(prefs);
    }
}
