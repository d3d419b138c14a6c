/*
 * Decides which posted notifications, messaging-app calls and clock alarms reach the band, and
 * hands them to MiBandIntentService. onNotificationPosted and onNotificationRemoved sort each
 * event by sending package into alarm signals, call start or stop alerts and ordinary forwards.
 * Forwards pass through showNotification into handleIntent, which runs processNotifications on the
 * database's secondary executor to match stored rule groups, filter, correct and format the text,
 * and send one alert per group. The static instance and listenerConnected fields tell static
 * helpers whether a connected listener exists. serviceWorker's handler thread exists only from
 * onListenerConnected until a disconnect or destroy.
 */
package hu.selronia.haylou.hello;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import app.device.AppContext;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import hu.selronia.tibowa.db.NotificationDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BandServiceHelper;
import unnamed.ChannelHelper;
import unnamed.ChartMath;
import app.device.DeviceService;
import app.device.DeviceCapabilities;
import androidx.collection.LongSparseArray;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import unnamed.NotificationBuilder;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.RuleEntry;
import unnamed.NotificationPostTask;
import unnamed.NotificationTimeComparator;
import app.device.AppPreferences;
import unnamed.ServiceConfigurator;
import unnamed.ServiceRestartTask;
import unnamed.ServiceWorker;

/**
 * Listens for {@link StatusBarNotification StatusBarNotifications} and forwards the selected
 * notifications, incoming calls and alarms to the band.
 */
public final class AndroidNotificationListenerService extends NotificationListenerService {
    /**
     * True only from onListenerConnected until the next onListenerDisconnected, onUnbind or
     * onDestroy, and onCreate also resets it to false. startServiceSafely reads it to choose
     * between the worker queue and ForegroundIntentService. processNotifications,
     * hasActiveNotification and the check and active-list cases of handleIntent read it before
     * calling getActiveNotifications, and processNotifications shows the error toast instead when
     * it is false.
     */
    public static volatile boolean listenerConnected;
    /**
     * The live service, published in onCreate and onListenerConnected and cleared in
     * onListenerDisconnected, onUnbind and onDestroy. When it is null, static helpers such as
     * startServiceSafely, processNotification and getServiceWorker cannot reach handleIntent or
     * the worker directly and fall back to starting services or doing nothing.
     */
    public static volatile AndroidNotificationListenerService instance;
    
    /**
     * Maps a package name to the buildNotificationKey strings already forwarded or turned into a
     * call alert. markNotified creates each set on first use. onNotificationRemoved empties a
     * package's whole set when any of its notifications goes away, so a later repost of a
     * still-active notification of that package counts as new again.
     */
    public final Map<String, Set<String>> notifiedKeys = new ConcurrentHashMap<>(32);
    /**
     * Keyed by the content string from buildNotificationKey. isRepeatAllowed reads a counter for a
     * key when a rule has a repeat limit, and onNotificationRemoved drops the entry of the removed
     * notification's key.
     */
    public final Map<String, NotificationCounter> notificationCounters = new ConcurrentHashMap<>(32);
    /**
     * Holds, per package, the epoch milliseconds of the last isCooldownElapsed call. That method
     * writes it on every call, whether or not the cooldown had passed, so a refused call also
     * moves the mark.
     */
    public final Map<String, Long> lastNotificationTimes = new ConcurrentHashMap<>(32);
    public final Map<Long, Long> longValueMap = new ConcurrentHashMap<>(32);
    public final Map<String, NotificationGroupEntity> rulesByKey = new ConcurrentHashMap<>(32);
    
    /**
     * Wraps a background HandlerThread created in onListenerConnected; onListenerDisconnected and
     * onDestroy quit its looper and thread and set this to null. showNotification posts
     * NotificationPostTask to its handler on API 28 and above, and startServiceSafely enqueues
     * foreground intents on it, both only while it is non-null and the listener is connected.
     */
    public volatile ServiceWorker serviceWorker;
    
    /**
     * Default adapter captured in onCreate. It is null on hardware without Bluetooth, and
     * onNotificationPosted then treats Bluetooth as enabled instead of dropping everything.
     */
    public BluetoothAdapter bluetoothAdapter;
    
    /**
     * Loaded from AppContext in onCreate, or in onListenerConnected if still null, and set to null
     * in onDestroy. It supplies pref_mac_address, is passed to DeviceService.getDeviceMode, and
     * receives pref_incoming_call whenever a call alert is started.
     */
    public SharedPreferences preferences;
    
    // Compiled once in onCreate().
    public Pattern whitespacePattern;
    /**
     * Matches tab, vertical tab, form feed and carriage return but not the newline.
     * processNotifications turns these into spaces while keeping real line breaks for the newline
     * patterns that follow.
     */
    public Pattern controlCharPattern;
    /**
     * A single newline. It is used only when the device lacks native newline support, to turn
     * every remaining line break into the device's SEPARATOR_NEW_LINE.
     */
    public Pattern newlinePattern;
    /**
     * Runs of two or more newlines, so processNotifications can collapse blank lines before the
     * text reaches the band.
     */
    public Pattern blankLinePattern;
    
    /**
     * Pairs the formatted rule text of one notification with identifiers of its source.
     * notificationId holds the content-based buildNotificationKey string, which is used for repeat
     * checks and the NOTIFICATION_IDS extra, while notificationKey holds the system key from
     * getKey. The getters are static and take the entry as their argument.
     */
    public static class NotificationEntry implements Serializable {
        private final String text;
        private final String notificationId;
        private final String notificationKey;
        
        /**
         * The text is expected to join title and content with @%TEXT_SEPARATOR%@, because
         * processNotifications splits it on that marker before calling buildNotificationText. The
         * battery entry has no marker, so it splits into one element and is shown as content only.
         * The content key is computed once here from the notification's current fields.
         */
        public NotificationEntry(String text, StatusBarNotification statusBarNotification) {
            this.text = text;
            this.notificationId = buildNotificationKey(statusBarNotification);
            this.notificationKey = statusBarNotification.getKey();
        }
        
        public static String getText(NotificationEntry entry) {
            return entry.text;
        }
        
        public static String getNotificationId(NotificationEntry entry) {
            return entry.notificationId;
        }
    }
    
    /**
     * Holds a send count for one content key plus the time passed in at construction.
     * isRepeatAllowed compares counter with a rule group's repeat setting.
     */
    public static class NotificationCounter {
        public long lastNotificationTime;
        public int counter;
        
        /**
         * The counter starts at zero, which isRepeatAllowed accepts under every repeat setting.
         */
        public NotificationCounter(long lastNotificationTime) {
            this.lastNotificationTime = lastNotificationTime;
            counter = 0;
        }
        
        @Override
        public String toString() {
            return ChartMath.builder("NotificationCounterAndLastTime{counter=").append(counter)
                .append(", lastNotificationTime=").append(new Date(lastNotificationTime))
                .append('}').toString();
        }
    }
    
    /**
     * Summarizes the active notifications of one package and is rebuilt on each
     * processNotifications run. It records whether a group summary (flag 0x200) is present,
     * whether non-summary notifications are present, whether they belong to a group and which
     * templates were seen. processNotifications reads it to decide whether a package's summary or
     * its individual notifications are dropped.
     */
    public static class PackageGroupState {
        /**
         * Set when any active notification of the package carries the group summary flag.
         */
        public boolean groupSummary;
        /**
         * Set when any active notification of the package lacks the group summary flag.
         */
        public boolean individual;
        /**
         * Set only when a group summary uses the InboxStyle template. processNotifications reads
         * it in show-all mode to pick which side of a summary and its children is dropped.
         */
        public boolean groupSummaryMessagingStyle;
        /**
         * Set when a non-summary notification of the package uses the MessagingStyle template.
         */
        public boolean individualMessagingStyle;
        /**
         * Overwritten by each non-summary notification of the package, so it ends up holding the
         * result for the last one in the sorted active list.
         */
        public boolean group;
        
        public PackageGroupState() {}
        
        public boolean getGroupSummary() {
            return groupSummary;
        }
        
        public boolean getGroupSummaryMessagingStyle() {
            return groupSummaryMessagingStyle;
        }
        
        public boolean getIndividual() {
            return individual;
        }
        
        public void setGroupSummary(boolean groupSummary) {
            this.groupSummary = groupSummary;
        }
        
        public void setGroupSummaryMessagingStyle(boolean groupSummaryMessagingStyle) {
            this.groupSummaryMessagingStyle = groupSummaryMessagingStyle;
        }
        
        public void setIndividual(boolean individual) {
            this.individual = individual;
        }
        
        public void setGroup(boolean group) {
            this.group = group;
        }
        
        public void setIndividualMessagingStyle(boolean individualMessagingStyle) {
            this.individualMessagingStyle = individualMessagingStyle;
        }
        
        @Override
        public String toString() {
            return ChartMath.builder("PackageHasGroupSummaryAndIndividual{groupSummary= ")
                .append(groupSummary).append(", individual= ").append(individual)
                .append(", individualMessagingStyle= ").append(individualMessagingStyle)
                .append(", groupSummaryMessagingStyle= ").append(groupSummaryMessagingStyle)
                .append(", group= ").append(group)
                .append('}').toString();
        }
    }
    
    /**
     * Wakes the screen in dim mode with a wake lock that expires on its own after 15000 ms. The
     * catch releases only a lock that was created before an exception occurred.
     * processNotifications takes it at most once per run, for the first group whose rule asks for
     * a wake lock.
     */
    @SuppressLint("InvalidWakeLockTag")
    public final void acquireWakeLock() {
        PowerManager.WakeLock wakeLock = null;
        try {
            PowerManager powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "AndroidNotificationListenerService");
            wakeLock.acquire(15000L);
        } catch (Exception e) {
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }
    
    @Override // android.content.ContextWrapper
    public void attachBaseContext(Context context) {
        // Every resource lookup of this service goes through the context returned by
        // AppContext.wrapBaseContext.
        super.attachBaseContext(AppContext.instance.wrapBaseContext(context));
    }
    
    /**
     * Reports whether this exact content key was already recorded for the package. A package with
     * no set yields false, so its first notification always passes this check.
     */
    public final boolean wasNotified(String packageName, String notificationId) {
        Set<String> set = notifiedKeys.get(packageName);
        if (set != null) {
            return set.contains(notificationId);
        }
        return false;
    }
    
    /**
     * True when the package has any recorded key at all. Some call branches use it to ask whether
     * a call alert was already started for the package, whatever the key of the current
     * notification.
     */
    public final boolean hasNotifiedEntries(String packageName) {
        Set<String> set = notifiedKeys.get(packageName);
        return set != null && !set.isEmpty();
    }
    
    /**
     * Creates the package's set lazily as a synchronized HashSet inside the concurrent map. Adding
     * the same key twice leaves a single copy, so repeated markNotified calls are harmless.
     */
    public final void markNotified(String packageName, String notificationId) {
        Set<String> set = notifiedKeys.get(packageName);
        if (set == null) {
            set = Collections.synchronizedSet(new HashSet<>());
            notifiedKeys.put(packageName, set);
        }
        set.add(notificationId);
    }
    
    /**
     * Scans the live notifications and returns true as soon as one passes isNotificationRelevant.
     * It returns false when the listener is not connected, when the system returns null, or when
     * the call throws, for example a SecurityException after access was revoked. The reminder-on
     * case of handleIntent uses it to decide whether to schedule the next reminder.
     */
    public final boolean hasActiveNotification(StatusBarNotification[] statusBarNotificationArr) {
        if (listenerConnected) {
            try {
                StatusBarNotification[] notifications = getActiveNotifications();
                if (notifications != null) {
                    for (StatusBarNotification notification : notifications) {
                        if (isNotificationRelevant(notification, notification.getPackageName())) {
                            return true;
                        }
                    }
                    return false;
                }
            } catch (SecurityException e) {
                Log.e("HelloHaylou", "hasNotificationValid: ", e);
            } catch (Exception e2) {
                Log.e("HelloHaylou", "hasNotificationValid: ", e2);
            }
        }
        return false;
    }
    
    /**
     * Answers whether a notification counts for reminders and for rule-free packages, as three
     * alternatives. Telecom notifications tagged missed_call pass. Dialer notifications whose tag
     * or group contains MissedCall pass unless they carry the group summary flag 0x200. Any other
     * package passes when its user id is not -1 and it is not on the fixed exclusion list.
     */
    public final boolean isNotificationRelevant(
            StatusBarNotification statusBarNotification, String packageName) {
        String notificationCategory = statusBarNotification.getNotification().category;
        String group = statusBarNotification.getNotification().getGroup();
        // In the third alternative, three listed packages pass only when not ongoing, and one of
        // them also only outside the progress category. This app's own notifications pass except
        // ids 9999, its foreground notice, and 10000. Example: a dialer child tagged MissedCall
        // passes while its group summary fails, and anything from the downloads provider, systemui
        // or the package android fails in every alternative.
        return packageName.equals("com.android.server.telecom")
                    && "missed_call".equals(statusBarNotification.getTag())
                || (packageName.equals("com.android.dialer")
                    || packageName.equals("com.google.android.dialer"))
                    && (statusBarNotification.getTag() != null
                        && statusBarNotification.getTag().contains("MissedCall")
                        || group != null && group.contains("MissedCall"))
                    && (statusBarNotification.getNotification().flags & 0x200) == 0
                || statusBarNotification.getUserId() != -1
                    && !packageName.equals("com.android.server.telecom")
                    && !packageName.equals("com.android.dialer")
                    && !packageName.equals("com.google.android.dialer")
                    && !packageName.equals("com.android.providers.downloads")
                    && !packageName.equals("com.android.deskclock")
                    && !packageName.equals("android")
                    && (!packageName.equals("com.android.vending")
                        || packageName.equals("com.android.vending")
                            && !statusBarNotification.isOngoing()
                            && !"progress".equals(notificationCategory))
                    && !packageName.equals("com.google.android.googlequicksearchbox")
                    && (!packageName.equals("com.ido.dongha_ls")
                        || packageName.equals("com.ido.dongha_ls")
                            && !statusBarNotification.isOngoing())
                    && (!packageName.equals("com.yc.hayloufit")
                        || packageName.equals("com.yc.hayloufit")
                            && !statusBarNotification.isOngoing())
                    && !packageName.equals("com.android.systemui")
                    && !packageName.equals("com.android.providers.contacts")
                    && !packageName.equals("com.miui.home")
                    && !packageName.equals("com.miui.securitycenter")
                    && (!packageName.equals(getPackageName())
                        || packageName.equals(getPackageName())
                            && statusBarNotification.getId() != 9999
                            && statusBarNotification.getId() != 10000);
    }
    
    /**
     * Stores now as the package's last time and returns whether at least 4000 ms passed since the
     * previous call. A first call compares against 0 and passes. Example: calls at t=10000 and
     * t=13000 give true then false, and a third call at t=17500 compares with 13000, because the
     * refused call moved the mark, and gives true since 17000 <= 17500.
     */
    public final boolean isCooldownElapsed(String packageName) {
        Long last = lastNotificationTimes.get(packageName);
        long lastTime = last != null ? last.longValue() : 0L;
        long now = System.currentTimeMillis();
        lastNotificationTimes.put(packageName, now);
        return lastTime + 4000L <= now;
    }
    
    /**
     * Returns a non-null argument unchanged. For null, it computes whether the screen is
     * interactive and neither the keyguard nor the device lock is active. processNotifications
     * keeps the result in a local variable and passes it back in, so the power and keyguard
     * services are queried at most once per run.
     */
    public final Boolean isScreenActiveUnlocked(Boolean bool) {
        if (bool == null) {
            Context applicationContext = getApplicationContext();
            boolean interactive = ((PowerManager) applicationContext.getSystemService(POWER_SERVICE)).isInteractive();
            if (interactive) {
                KeyguardManager keyguardManager = (KeyguardManager) applicationContext.getSystemService(KEYGUARD_SERVICE);
                boolean keyguardLocked = keyguardManager.isKeyguardLocked();
                boolean deviceLocked = keyguardManager.isDeviceLocked();
                interactive = !(keyguardLocked || deviceLocked);
            }
            bool = interactive;
        }
        return bool;
    }
    
    /**
     * Broadcasts the alarm-signal action to AndroidBroadcastReceiver with the clock package name
     * and, for the desk-clock branch, that notification's actions. The other clock branches pass
     * null actions.
     */
    public static void sendAlarmSignal(String packageName, Notification.Action[] actionArr) {
        Intent intent = new Intent(AppContext.instance, AndroidBroadcastReceiver.class);
        intent.setAction("hu.selronia.tibowa.action.ALARM_TO_MI_BAND_SIGNAL");
        intent.putExtra(
                "hu.exampleapps.mibandage.extra.ALARM_TO_MI_BAND_SIGNAL_PACKAGENAME", packageName);
        intent.putExtra("hu.exampleapps.mibandage.extra.ALARM_TO_MI_BAND_SIGNAL_ACTIONS",
                actionArr);
        AppContext.instance.getApplicationContext().sendBroadcast(intent);
    }
    
    /**
     * Routes an intent either to handleIntent or to a service start. Below API 26 it always calls
     * startService. From API 26 it prefers the live instance: non-foreground intents run
     * handleIntent directly on the calling thread. Foreground intents go to the worker queue when
     * possible and otherwise to ForegroundIntentService. Any exception is logged instead of
     * thrown.
     */
    public static void startServiceSafely(
            Context context, Intent intent, boolean useForeground) {
        try {
            // startForegroundService is API 26 and above, so older versions take the plain service
            // start.
            if (Build.VERSION.SDK_INT < 26) {
                context.getApplicationContext().startService(intent);
            } else if (instance != null) {
                // useForeground false runs the intent synchronously inside handleIntent on the
                // calling thread, which takes the instance's lock.
                if (!useForeground) {
                    instance.handleIntent(intent, null);
                } else if (getServiceWorker() != null
                        && !ForegroundIntentService.isRunning && listenerConnected) {
                    // The worker path needs a worker, a connected listener and
                    // ForegroundIntentService not running. The TAG_NLS_INTENT_SERVICE tag marks
                    // the intent as routed here.
                    intent.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG",
                            "TAG_NLS_INTENT_SERVICE");
                    getServiceWorker().enqueue(intent);
                } else {
                    // Copies the action, data, extras and selector into an explicit
                    // ForegroundIntentService intent, then tags it, so that service is started in
                    // the foreground with the same payload.
                    Intent intent2 = new Intent(context, ForegroundIntentService.class);
                    intent2.fillIn(intent, Intent.FILL_IN_SELECTOR);
                    intent2.putExtras(intent);
                    intent2.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG",
                            "TAG_NLS_INTENT_SERVICE");
                    context.startForegroundService(intent2);
                }
            } else {
                // Without an instance it first schedules ServiceRestartTask on the main looper,
                // then checks instance again, because it may have been published by another thread
                // in the meantime.
                postMainLooperRefresh(context.getApplicationContext());
                if (instance != null) {
                    if (!useForeground) {
                        instance.handleIntent(intent, null);
                    } else if (getServiceWorker() != null
                            && !ForegroundIntentService.isRunning
                            && listenerConnected) {
                        intent.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG",
                                "TAG_NLS_INTENT_SERVICE");
                        getServiceWorker().enqueue(intent);
                    } else {
                        Intent intent2 = new Intent(context, ForegroundIntentService.class);
                        intent2.fillIn(intent, Intent.FILL_IN_SELECTOR);
                        intent2.putExtras(intent);
                        intent2.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG",
                                "TAG_NLS_INTENT_SERVICE");
                        context.startForegroundService(intent2);
                    }
                } else if (intent.getStringExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG")
                        == null) {
                    // An untagged intent goes to ForegroundIntentService with the tag added, as in
                    // the branches above.
                    Intent intent2 = new Intent(context, ForegroundIntentService.class);
                    intent2.fillIn(intent, Intent.FILL_IN_SELECTOR);
                    intent2.putExtras(intent);
                    intent2.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG",
                            "TAG_NLS_INTENT_SERVICE");
                    context.startForegroundService(intent2);
                } else {
                    // An intent that already carries the tag is sent to this service instead, with
                    // FOREGROUND_SERVICE set. onStartCommand reads that extra and wraps its
                    // handleIntent call in startForeground and stopForeground.
                    intent.setClass(context, AndroidNotificationListenerService.class);
                    intent.putExtra("hu.exampleapps.mibandage.extra.FOREGROUND_SERVICE",
                            true);
                    context.getApplicationContext().startForegroundService(intent);
                }
            }
        } catch (Exception e) {
            // The log names the affected package only for HAVE_NOTIF_CLEAR intents whose extra
            // holds a StatusBarNotification; every other failure logs an empty package name.
            Parcelable parcelableExtra;
            String packageName;
            if (intent != null && intent.getAction() != null
                    && "hu.exampleapps.haylou.hello.action.HAVE_NOTIF_CLEAR".equals(intent.getAction())
                    && (parcelableExtra = intent.getParcelableExtra(
                            "hu.exampleapps.haylou.hello.extra.CONNECTED_HAVE_NOTIF_IMMEDIATE_NOTIFICATION"))
                    != null && parcelableExtra instanceof StatusBarNotification) {
                packageName = ((StatusBarNotification) parcelableExtra).getPackageName();
            } else {
                packageName = "";
            }
            AppContext.instance.logError("NLS.startServiceOrStartForegroundService() packageName: " + packageName, e);
        }
    }
    
    /**
     * HandlerCompat.createAsync builds an asynchronous handler whose messages are not held back by
     * sync barriers. Callers on any thread, including onDestroy and onListenerDisconnected,
     * therefore schedule ServiceRestartTask on the main looper instead of running it inline.
     */
    public static void postMainLooperRefresh(Context context) {
        androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper()).post(new ServiceRestartTask(context));
    }
    
    /**
     * Asks AndroidBroadcastReceiver to check the listener and passes a PendingIntent for the
     * result broadcast in the PENDING_INTENT extra. The CHECK_NOTIFICATION_LISTENER_SERVICE case
     * of handleIntent answers through a PendingIntent read from that same extra, with the
     * NOTIFICATION_ACCESS_ENABLED boolean.
     */
    public static void requestListenerCheck(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
        intent.setAction("hu.exampleapps.mibandage.action.CHECK_NOTIFICATION_LISTENER_SERVICE");
        Intent intent2 = new Intent(
                "hu.exampleapps.mibandage.action.CHECK_NOTIFICATION_LISTENER_SERVICE_RESULT");
        // Limiting the result broadcast to this app's package keeps the answer from reaching other
        // apps' receivers.
        intent2.setPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every check.
        // FLAG_MUTABLE lets the replier add the result extra when it sends.
        intent.putExtra("hu.exampleapps.mibandage.extra.PENDING_INTENT",
            PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        context.getApplicationContext().sendBroadcast(intent);
    }
    
    /**
     * Null when no service instance exists or the instance has not created its worker yet.
     */
    public static ServiceWorker getServiceWorker() {
        if (instance != null) {
            return instance.serviceWorker;
        }
        return null;
    }
    
    /**
     * Uses the given store, or AppContext's store when it is null, and broadcasts the
     * ongoing-notification update only when that feature is enabled; otherwise it does nothing.
     */
    public static void sendOngoingUpdate(Context context, AppPreferences preferenceStore) {
        if (preferenceStore == null
                ? AppContext.instance.getPreferences().isOngoingNotificationEnabled()
                : preferenceStore.isOngoingNotificationEnabled()) {
            Intent intent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
            intent.setAction("hu.exampleapps.mibandage.action.ONGOING_NOTIFICATION_UPDATE");
            context.getApplicationContext().sendBroadcast(intent);
        }
    }
    
    /**
     * Only broadcasts the theme and language action to AndroidBroadcastReceiver; this method
     * changes nothing itself.
     */
    public static void sendThemeUpdate(Context context) {
        Intent intent = new Intent(context, AndroidBroadcastReceiver.class);
        intent.setAction("hu.exampleapps.mibandage.action.ACTION_UPDATE_THEME_LANGUAGE");
        context.getApplicationContext().sendBroadcast(intent);
    }
    
    /**
     * Removes every queued message and runnable from the worker's handler, including
     * NotificationPostTask instances posted by showNotification, while leaving the thread running.
     */
    public static void cancelPendingCallbacks() {
        if (instance != null && instance.serviceWorker != null) {
            Handler handler = instance.serviceWorker.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }
    
    /**
     * Applies every correction's find and replace, in list order, to the title part before the
     * first @%TEXT_SEPARATOR%@ and, separately, to the content part after it, then joins them
     * again. With the regex option the find text is a case-insensitive regular expression;
     * otherwise both find and replace are literal. Text stays unchanged when correction is off or
     * neither title nor content correction is selected.
     */
    public static String getCorrectedText(String titleAndContent, NotificationGroupEntity
            ruleEntry, List<NotificationCorrectionEntity> notificationCorrectionEntryList) {
        if (ruleEntry.isCorrection()) {
            if (ruleEntry.isCorrectionTitle() || ruleEntry.isCorrectionContent()) {
                // String.split drops trailing empty strings. When the content is empty, only the
                // title comes back, the final join is skipped, and the result loses its marker and
                // ends up as the title alone. Parts after a second marker are dropped.
                String[] textSeparatorSplit = titleAndContent.split("@%TEXT_SEPARATOR%@");
                if (textSeparatorSplit.length > 0) {
                    titleAndContent = textSeparatorSplit[0];
                    // Example: a literal correction with find hello and replace Hi turns HELLO
                    // there into Hi there, because matching ignores case.
                    if (notificationCorrectionEntryList != null
                            && textSeparatorSplit.length > 0
                            && ruleEntry.isCorrectionTitle()) {
                        try {
                            for (NotificationCorrectionEntity notificationCorrectionEntry : notificationCorrectionEntryList) {
                                String pattern = notificationCorrectionEntry.find;
                                String replacement = notificationCorrectionEntry.replace;
                                if (ruleEntry.isCorrectionRegex()) {
                                    // A backslash followed by n in the replacement becomes a real
                                    // newline. Other replacement syntax, such as $1 group
                                    // references, stays active in regex mode.
                                    String escapedReplacement = replacement.replaceAll("\\\\n", "\n");
                                    titleAndContent =
                                        Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(
                                        titleAndContent).replaceAll(escapedReplacement);
                                } else {
                                    // LITERAL makes the find text match as plain characters, and
                                    // quoteReplacement keeps $ and backslashes in the replacement
                                    // from being read as group syntax.
                                    titleAndContent =
                                        Pattern.compile(pattern, Pattern.LITERAL |
                                        Pattern.CASE_INSENSITIVE).matcher(titleAndContent).
                                        replaceAll(Matcher.quoteReplacement(replacement));
                                }
                            }
                        } catch (Exception e) {
                            // An invalid pattern stops the remaining title corrections, but those
                            // already applied are kept.
                            AppContext.instance.logError("NLS.getCorrectedText() - title find: ", e);
                        }
                    }
                    // The content part gets the same correction list only when the content option
                    // is on. Its loop has its own try, so a title failure does not stop content
                    // corrections.
                    if (textSeparatorSplit.length > 1) {
                        String content = textSeparatorSplit[1];
                        if (notificationCorrectionEntryList != null
                                && ruleEntry.isCorrectionContent()) {
                            try {
                                for (NotificationCorrectionEntity notificationCorrectionEntry2 :
                                        notificationCorrectionEntryList) {
                                    String pattern = notificationCorrectionEntry2.find;
                                    String replacement = notificationCorrectionEntry2.replace;
                                    if (ruleEntry.isCorrectionRegex()) {
                                        String escapedReplacement = replacement.replaceAll("\\\\n", "\n");
                                        content = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).
                                            matcher(content).replaceAll(escapedReplacement);
                                    } else {
                                        content = Pattern.compile(pattern, Pattern.LITERAL |
                                            Pattern.CASE_INSENSITIVE).matcher(content).
                                            replaceAll(Matcher.quoteReplacement(replacement));
                                    }
                                }
                            } catch (Exception e) {
                                AppContext.instance.logError("NLS.getCorrectedText() - content find: ", e);
                            }
                        }
                        // Puts the marker back, because buildNotificationText later splits on it
                        // again.
                        titleAndContent = ChartMath.concat3(titleAndContent, "@%TEXT_SEPARATOR%@", content);
                    }
                }
            }
        }
        return titleAndContent;
    }
    
    /**
     * Produces title, content and label, each followed by DeviceCapabilities.EMPTY_SEPARATOR. texts is a
     * title/content split: one element means content only, two mean title then content, and three
     * or more leave both empty. The title is cut to getTitleLength, the content to getTextLength()
     * + 20, and the label to getAppNameLength. Example: with a title limit of 10, "A very long
     * title" becomes "A very lon".
     */
    public static String buildNotificationText(
            Context context, DeviceCapabilities deviceMode, String[] texts, NotificationGroupEntity
            ruleEntry, RuleEntry notificationGroupPackage) {
        // The label stays empty when no label option applies, so the third field is then sent
        // empty.
        String label = "";
        String[] parts = {"", "", ""};
        PackageManager packageManager = context.getPackageManager();
        // With no texts at all, or with none of the title, content and big-content options on, the
        // content slot gets the notifications_empty string instead.
        if (texts.length != 0 && (ruleEntry.isTextTitle() ||
                ruleEntry.isTextContent() || ruleEntry.isTextBigContent())) {
            if (texts.length == 1) {
                parts[1] = texts[0];
            } else if (texts.length == 2) {
                // An empty title stays empty instead of being cut, so the title slot is sent
                // blank.
                if (!texts[0].isEmpty()) {
                    parts[0] = texts[0].substring(0,
                        Math.min(texts[0].length(), deviceMode.getTitleLength()));
                }
                // Example: with getTextLength 100, a 150-character content is cut to its first 120
                // characters, while a 90-character one is kept whole.
                parts[1] = texts[1].substring(0,
                    Math.min(texts[1].length(), deviceMode.getTextLength() + 20));
            }
        } else {
            parts[1] = context.getString(R.string.notifications_empty);
        }
        // The label comes from the first enabled option in this order: the installed app label of
        // the rule's package, the rule's own name, or the notification title.
        if (ruleEntry.isTextAppName()) {
            if (notificationGroupPackage != null) {
                // getApplicationInfo throws for a package that is not installed or not visible.
                // The exception is swallowed, and the empty label then falls back to unknown_app.
                try {
                    label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(
                        notificationGroupPackage.packageName, PackageManager.GET_META_DATA)).toString();
                } catch (Exception ignored) {}
            }
            if (label.isEmpty()) {
                label = context.getString(R.string.unknown_app);
            }
            // Example: with an app-name length of 6, an app label of Messages becomes Messag.
            label = label.substring(0, Math.min(label.length(), deviceMode.getAppNameLength()));
        } else if (ruleEntry.isTextName()) {
            // An empty rule name is replaced by the name_unknown string before cutting.
            String name = ruleEntry.getName();
            if (name.isEmpty()) {
                name = context.getString(R.string.name_unknown);
            }
            label = name.substring(0, Math.min(name.length(), deviceMode.getAppNameLength()));
        } else if (ruleEntry.isTextTitle() && texts.length == 2 && !texts[0].isEmpty()) {
            // Only in this branch does the title move from the title slot into the label slot. The
            // title slot is then cleared so the same words are not sent twice. This happens only
            // when neither app name nor rule name is wanted and a non-empty title exists.
            String title = texts[0];
            label = title.substring(0, Math.min(title.length(), deviceMode.getAppNameLength()));
            parts[0] = "";
        }
        parts[2] = label;
        return parts[0] + DeviceCapabilities.EMPTY_SEPARATOR
            + parts[1] + DeviceCapabilities.EMPTY_SEPARATOR
            + parts[2] + DeviceCapabilities.EMPTY_SEPARATOR;
    }
    
    /**
     * Builds the text to test from the title part, the content part, or both joined by a space. It
     * passes when some line of the contains list is found, or that list is empty, and no line of
     * the not-contains list is found. Both lists are split on newlines and matched
     * case-insensitively, as regular expressions or as literal text. With filtering off, or with
     * neither title nor content selected, it returns true without testing.
     */
    public static boolean passesFilter(NotificationGroupEntity ruleEntry,
            String titleAndContent) {
        boolean passes = true;
        if (ruleEntry.isFilter()) {
            if (ruleEntry.isFilterTitle() || ruleEntry.isFilterContent()) {
                // Example: contains list otp and code, not-contains list spam, text Your CODE is
                // 1234. The word code is found ignoring case and spam is absent, so the filter
                // passes; with Spam offer added to the text it fails.
                String[] textSeparatorSplit = titleAndContent.split("@%TEXT_SEPARATOR%@");
                String titleText = "";
                if (ruleEntry.isFilterTitle() && textSeparatorSplit.length > 0) {
                    titleText = textSeparatorSplit[0];
                }
                if (ruleEntry.isFilterContent() && textSeparatorSplit.length > 1) {
                    // The space keeps the last title word and the first content word apart, so Bob
                    // and hi become Bob hi.
                    if (!titleText.isEmpty()) {
                        titleText = ChartMath.concat(titleText, " ");
                    }
                    titleText = ChartMath.builder(titleText).append(textSeparatorSplit[1]).toString();
                }
                boolean containsMatch = false;
                // An empty contains list accepts every text.
                if (!ruleEntry.getFilterContainsText().isEmpty()) {
                    String[] containsTextSplit =
                            ruleEntry.getFilterContainsText().split("\n");
                    // An invalid pattern ends the loop early. containsMatch then keeps its value
                    // from the earlier lines, which is false because a match would already have
                    // left the loop, so the filter fails.
                    try {
                        for (String containsText : containsTextSplit) {
                            if (ruleEntry.isFilterRegex()) {
                                containsMatch = Pattern.compile(containsText, Pattern.CASE_INSENSITIVE).
                                        matcher(titleText).find();
                            } else {
                                containsMatch = Pattern.compile(containsText, Pattern.LITERAL | Pattern.CASE_INSENSITIVE).
                                        matcher(titleText).find();
                            }
                            if (containsMatch) {
                                break;
                            }
                        }
                    } catch (Exception e) {
                        AppContext.instance.logError(ChartMath.builder("NLS.isFilterChecked() - title find: ").
                                append(e.getMessage()).toString(), e);
                    }
                } else {
                    containsMatch = true;
                }
                // Starts as true, so an empty not-contains list never rejects. An invalid pattern
                // ends the loop with the true left by earlier lines, so this half passes.
                boolean notContainsMatch = true;
                if (!ruleEntry.getFilterNotContainsText().isEmpty()) {
                    String[] notContainsTextSplit =
                            ruleEntry.getFilterNotContainsText().split("\n");
                    try {
                        for (String notContainsText : notContainsTextSplit) {
                            if (ruleEntry.isFilterRegex()) {
                                notContainsMatch = !Pattern.compile(notContainsText, Pattern.CASE_INSENSITIVE).
                                        matcher(titleText).find();
                            } else {
                                notContainsMatch = !Pattern.compile(notContainsText, Pattern.LITERAL | Pattern.CASE_INSENSITIVE).
                                        matcher(titleText).find();
                            }
                            if (!notContainsMatch) {
                                break;
                            }
                        }
                    } catch (Exception e) {
                        AppContext.instance.logError("NLS.isFilterChecked() - title find: ", e);
                    }
                }
                // Both halves must hold. A text that matches a contains line but also a
                // not-contains line is rejected.
                if (!containsMatch || !notContainsMatch) {
                    passes = false;
                }
            }
        }
        return passes;
    }
    
    /**
     * Concatenates package, id, tag, category, flags, ticker, title, text, big text and text lines
     * into one content string with no separators. Missing title, text or big text add nothing,
     * while a null tag, category, ticker, text lines array or extras bundle add the word null. A
     * repost with changed text therefore gets a new key and counts as new for wasNotified, while
     * an identical repost gets the same key.
     */
    public static String buildNotificationKey(StatusBarNotification statusBarNotification) {
        Bundle extras = statusBarNotification.getNotification().extras;
        String category = statusBarNotification.getNotification().category;
        String title = null;
        String text = null, bigText = null, textLines = null;
        if (extras != null) {
            Object titleObject = extras.get("android.title");
            title = titleObject != null ? titleObject.toString() : "";
            Object textObject = extras.get("android.text");
            text = textObject != null ? textObject.toString() : "";
            Object bigTextObject = extras.get("android.bigText");
            bigText = bigTextObject != null ? bigTextObject.toString() : "";
            CharSequence[] lines = (CharSequence[]) extras.get("android.textLines");
            if (lines != null) {
                textLines = Arrays.toString(lines);
            }
        }
        // Example: package com.example, id 3, no tag or category, flags 16, no ticker, title Ann,
        // text Hi and no big text or lines gives com.example3nullnull16nullAnnHinull.
        return statusBarNotification.getPackageName() +
            statusBarNotification.getId() + statusBarNotification.getTag() +
            category + statusBarNotification.getNotification().flags +
            statusBarNotification.getNotification().tickerText + title +
            text + bigText + textLines;
    }
    
    /**
     * Checks that this package is among the listener packages the user enabled in settings. This
     * reports access only and does not say whether the listener is currently connected.
     */
    public static boolean isNotificationAccessGranted() {
        Application application = AppContext.instance;
        if (application != null) {
            return NotificationManagerCompat.getEnabledListenerPackages(application).contains(
                    application.getPackageName());
        }
        // Before AppContext exists, access is assumed to be granted.
        return true;
    }
    
    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }
    
    /**
     * Prepares shared state before the system connects the listener: preferences, theme and
     * language, the published instance and the compiled patterns. It may tell
     * AndroidBroadcastReceiver that Bluetooth is on, then runs a delayed start-up task one second
     * later.
     */
    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public void onCreate() {
        super.onCreate();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (preferences == null) {
            this.preferences = AppContext.instance.getPreferences(this);
        }
        AppPreferences preferenceStore = AppContext.instance.getPreferences();
        ServiceConfigurator.applyThemeAndLanguage(this, preferenceStore);
        instance = this;
        // Cleared here because only onListenerConnected marks the listener usable. Until then,
        // callers must not read active notifications.
        listenerConnected = false;

        Telephony.Sms.getDefaultSmsPackage(this);
        whitespacePattern = Pattern.compile("\\s+");
        controlCharPattern = Pattern.compile("[\\t\\x0B\\f\\r]");
        newlinePattern = Pattern.compile("\\n");
        blankLinePattern = Pattern.compile("\\n{2,}");
        // The state-on broadcast needs an enabled adapter, a saved pref_mac_address and a device
        // that is not disabled in settings.
        String prefMacAddress = preferences.getString("pref_mac_address", null);
        BluetoothAdapter adapter = bluetoothAdapter;
        if (adapter != null && adapter.isEnabled()
                && prefMacAddress != null && !preferenceStore.isDeviceDisabled()) {
            AndroidBroadcastReceiver.sendStateChangedOn(
                AppContext.instance, null, null, false, false, true);
        }
        // Evaluated now, so the delayed task uses the preference state at creation time even if it
        // changes within that second.
        final boolean startDelayedAction = preferenceStore.isServiceStartEnabled() && preferenceStore.isServiceStartPermitted();
        // One second after creation, on the main looper, BandServiceHelper is told that the
        // service exists, and media refresh is posted when the service-start options allow it.
        androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                BandServiceHelper.onServiceCreated(AppContext.instance);
                if (startDelayedAction) {
                    DeviceIntentService.postMediaRefresh();
                }
            }
        }, 1000L);
    }
    
    /**
     * Clears the per-notification maps, releases DeviceIntentService, stops the worker, clears
     * instance and schedules ServiceRestartTask on the main looper before the platform's teardown
     * runs.
     */
    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public void onDestroy() {
        listenerConnected = false;

        notifiedKeys.clear();
        notificationCounters.clear();
        lastNotificationTimes.clear();
        longValueMap.clear();

        // Cleared so that a later onListenerConnected on a recreated path reloads the preferences
        // from AppContext.
        preferences = null;
        BandServiceHelper.onServiceDestroyed(this);
        DeviceIntentService.release();
        // Quits the looper and then the HandlerThread, and clears each field. Setting
        // serviceWorker to null makes getServiceWorker return null, so showNotification and
        // startServiceSafely stop using the dead handler.
        if (serviceWorker != null) {
            ServiceWorker worker = serviceWorker;
            Looper looper = worker.looper;
            if (looper != null) {
                looper.quit();
                worker.looper = null;
            }
            HandlerThread thread = worker.thread;
            if (thread != null) {
                thread.quit();
                worker.thread = null;
            }
            serviceWorker = null;
        }
        // instance is cleared before the restart task is posted, so startServiceSafely treats the
        // service as gone while the restart is pending.
        instance = null;
        postMainLooperRefresh(getApplicationContext());
        super.onDestroy();
    }
    
    /**
     * Marks the listener usable, publishes instance, reloads preferences when they are missing,
     * and creates the worker once. getActiveNotifications may be called only after this point,
     * which is why other methods test listenerConnected first.
     */
    @Override // android.service.notification.NotificationListenerService
    public void onListenerConnected() {
        super.onListenerConnected();
        instance = this;
        listenerConnected = true;
        if (preferences == null) {
            preferences = AppContext.instance.getPreferences(this);
        }
        if (serviceWorker == null) {
            // The worker thread is named after this class. Its handler serves showNotification on
            // API 28 and above and the worker path of startServiceSafely.
            serviceWorker = new ServiceWorker(
                    AndroidNotificationListenerService.class.getName());
        }
    }
    
    /**
     * Performs the same worker shutdown as onDestroy but keeps the bookkeeping maps and
     * preferences. After the platform's own handling it schedules ServiceRestartTask on the main
     * looper.
     */
    @Override // android.service.notification.NotificationListenerService
    @TargetApi(Build.VERSION_CODES.N)
    public void onListenerDisconnected() {
        listenerConnected = false;
        if (serviceWorker != null) {
            ServiceWorker worker = serviceWorker;
            Looper looper = worker.looper;
            if (looper != null) {
                looper.quit();
                worker.looper = null;
            }
            HandlerThread thread = worker.thread;
            if (thread != null) {
                thread.quit();
                worker.thread = null;
            }
            serviceWorker = null;
        }
        // With instance null, static helpers start services instead of calling this object until
        // the listener connects again.
        instance = null;
        super.onListenerDisconnected();
        postMainLooperRefresh(getApplicationContext());
    }
    
    /**
     * Sorts each posted notification into one of three paths. Own notifications 9999 and 10000 are
     * ignored. Clock packages raise alarm signals when the alarm preference is on. Everything
     * else, while Bluetooth is on or absent, goes through per-package tests that start or stop a
     * call alert on the band, store the call's answer and reject intents in DeviceIntentService,
     * or forward the notification with showNotification. Most call-start and forward branches
     * check wasNotified first and record the key with markNotified.
     */
    @Override // android.service.notification.NotificationListenerService
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        super.onNotificationPosted(statusBarNotification);
        AppPreferences preferenceStore = AppContext.instance.getPreferences();
        // Returns before any work when the notification or the preference store is missing.
        if (statusBarNotification == null || preferenceStore == null) {
            return;
        }
        // The content key, not the system key, is what wasNotified and markNotified compare below,
        // so an edited notification is handled again.
        String packageName = statusBarNotification.getPackageName();
        String notificationId = buildNotificationKey(statusBarNotification);
        ArrayMap<String, Boolean> booleanPreferences = preferenceStore.getBooleanPreferences();
        // Logs the raw notification fields only when DeviceService debug mode is on; nothing in
        // this block changes state.
        if (DeviceService.isDebugMode()) {
            Log.i("HelloHaylou", "onNotificationPosted: notificationid: " + notificationId);
            Log.i("HelloHaylou", "onNotificationPosted " + statusBarNotification);
            Log.i("HelloHaylou",
                "onNotificationPosted packageName: " + statusBarNotification.getPackageName());
            Log.i("HelloHaylou",
                "onNotificationPosted getNotification: " + statusBarNotification.getNotification());
            Log.i("HelloHaylou",
                "onNotificationPosted tag: " + statusBarNotification.getTag() + " id: " +
                    statusBarNotification.getId() + " ongoing: " +
                    statusBarNotification.isOngoing() + " userId: " +
                    statusBarNotification.getUserId());
            Log.i("HelloHaylou",
                "onNotificationPosted tickerText: " + statusBarNotification.getNotification().tickerText);
            Log.i("HelloHaylou",
                "onNotificationPosted isClearable: " + statusBarNotification.isClearable());
            Log.i("HelloHaylou",
                "onNotificationPosted flags: " + statusBarNotification.getNotification().flags);
            Log.i("HelloHaylou",
                "onNotificationPosted FLAG_GROUP_SUMMARY: " + (statusBarNotification.getNotification().flags & 0x200));
            Log.i("HelloHaylou",
                "onNotificationPosted FLAG_ONGOING_EVENT: " + ((statusBarNotification.getNotification().flags & 2) > 0));
            Log.i("HelloHaylou", "onNotificationPosted getPostTime: " + statusBarNotification.getPostTime());
            Log.i("HelloHaylou", "onNotificationPosted number: " + statusBarNotification.getNotification().number);
            int sdkInt = Build.VERSION.SDK_INT;
            Log.i("HelloHaylou", "onNotificationPosted group: " + statusBarNotification.getNotification().getGroup());
            Log.i("HelloHaylou", "onNotificationPosted getGroupKey: " + statusBarNotification.getGroupKey());
            Log.i("HelloHaylou",
                "onNotificationPosted category: " + statusBarNotification.getNotification().category);
            Log.i("HelloHaylou", "onNotificationPosted getKey: " + statusBarNotification.getKey());
            if (sdkInt >= 24) {
                Log.i("HelloHaylou", "onNotificationPosted isGroup: " + statusBarNotification.isGroup());
            }
            if (statusBarNotification.getNotification().actions != null) {
                Log.i("HelloHaylou",
                    "onNotificationPosted actions length: " + statusBarNotification.getNotification().actions.length);
                for (Notification.Action action : statusBarNotification.getNotification().actions) {
                    Log.i("HelloHaylou", "onNotificationPosted action: " + action.title);
                    Log.i("HelloHaylou", "onNotificationPosted action: " + action);
                }
            } else {
                Log.i("HelloHaylou", "onNotificationPosted actions: null");
            }
            Log.i("HelloHaylou",
                "onNotificationPosted title: " + statusBarNotification.getNotification().extras.get("android.title"));
            Log.i("HelloHaylou",
                "onNotificationPosted text: " + statusBarNotification.getNotification().extras.get("android.text"));
            Log.i("HelloHaylou",
                "onNotificationPosted bigText: " + statusBarNotification.getNotification().extras.get("android.bigText"));
            CharSequence[] textLines = (CharSequence[]) statusBarNotification.getNotification().extras.get(
                    "android.textLines");
            if (textLines != null) {
                for (CharSequence charSequence : textLines) {
                    charSequence.toString();
                }
            }
            Parcelable[] messages = (Parcelable[]) statusBarNotification.getNotification().extras.get(
                    "android.messages");
            if (messages != null) {
                for (Parcelable parcelable : messages) {
                    Bundle bundle = (Bundle) parcelable;
                    if (bundle.get("sender") != null) {
                        bundle.get("sender").toString();
                    }
                    if (bundle.get("text") != null) {
                        bundle.get("text").toString();
                    }
                }
            }
            for (String extraKey : statusBarNotification.getNotification().extras.keySet()) {
                ChartMath.builder("onNotificationPosted    extra value: ").
                    append(statusBarNotification.getNotification().extras.get(extraKey)).
                    toString();
                if (extraKey.equals("android.people")) {
                    Arrays.toString(
                            (String[]) statusBarNotification.getNotification().extras.get(extraKey));
                }
                if (extraKey.equals("android.rebuild.applicationInfo")) {
                    String rebuildPackageName = ((ApplicationInfo) statusBarNotification.getNotification().extras.get(
                            extraKey)).packageName;
                }
            }
        }
        // Id 9999 is the one startForegroundNotification posts under, so the service's own
        // foreground notice never loops back to the band. Id 10000 of this app is skipped too.
        if (packageName.equals(getPackageName())) {
            if (9999 == statusBarNotification.getId()) {
                return;
            }
            if (10000 == statusBarNotification.getId()) {
                return;
            }
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String category = statusBarNotification.getNotification().category;
        String group = statusBarNotification.getNotification().getGroup();
        // Each preference read with booleanValue needs the key to be present in the boolean
        // preference map, since a missing key unboxes null.
        boolean alarmSignal = booleanPreferences.get("pref_time_alarm_mi_band_signal").booleanValue();
        // For the first clock package, any notification with ticker text is reported as an
        // alarm-clock notification, and an ongoing one also as ringing, which sends the alarm
        // signal without actions.
        if (alarmSignal && packageName.equals("com.sonyericsson.organizer")
                && statusBarNotification.getNotification().tickerText != null) {
            preferenceStore.onAlarmClockNotification();
            if (alarmSignal && statusBarNotification.isOngoing()) {
                preferenceStore.onAlarmRinging();
                sendAlarmSignal(packageName, null);
            }
        } else if (alarmSignal && packageName.equals("com.sec.android.app.clockpackage")) {
            preferenceStore.onAlarmClockNotification();
            if (alarmSignal && "alarm".equals(category)) {
                preferenceStore.onAlarmRinging();
                sendAlarmSignal(packageName, null);
            }
        } else if (alarmSignal && (packageName.equals("com.android.deskclock")
                || packageName.equals("com.google.android.deskclock"))) {
            // For the desk-clock packages, ringing is an ongoing notification with a non-negative
            // id that has exactly two actions or defaults equal to 4. Its actions travel with the
            // alarm signal.
            preferenceStore.onAlarmClockNotification();
            if (statusBarNotification.isOngoing()
                    && statusBarNotification.getId() >= 0
                    && (statusBarNotification.getNotification().actions != null
                        && statusBarNotification.getNotification().actions.length == 2
                        || statusBarNotification.getNotification().defaults == 4)) {
                preferenceStore.onAlarmRinging();
                sendAlarmSignal(packageName, statusBarNotification.getNotification().actions);
            }
        } else {
            // With the alarm preference off, clock notifications fall through to this general
            // branch like any other package. A null adapter counts as enabled.
            BluetoothAdapter adapter = bluetoothAdapter;
            // Notifications with user id -1 are skipped, except telecom's missed_call
            // notification.
            if ((adapter == null || adapter.isEnabled())
                    && (statusBarNotification.getUserId() != -1
                        || packageName.equals("com.android.server.telecom")
                            && "missed_call".equals(statusBarNotification.getTag()))) {
                // The call switches read here combine per package: a call alert needs the general
                // call switch, the call-net text switch and that package's own call-net switch.
                boolean callEnabled = booleanPreferences.get("pref_state_call").booleanValue();
                boolean notificationEnabled = booleanPreferences.get("pref_state_notification").booleanValue();
                boolean callNetText = booleanPreferences.get("pref_call_net_text").booleanValue();
                boolean callNetMessenger = booleanPreferences.get("pref_call_net_messenger").booleanValue();
                boolean callNetWhatsapp = booleanPreferences.get("pref_call_net_whatsapp").booleanValue();
                boolean callNetViber = booleanPreferences.get("pref_call_net_viber").booleanValue();
                boolean callNetLine = booleanPreferences.get("pref_call_net_line").booleanValue();
                boolean callNetTelegram = booleanPreferences.get("pref_call_net_telegram").booleanValue();
                boolean callNetSignal = booleanPreferences.get("pref_call_net_signal").booleanValue();
                boolean callNetDiscord = booleanPreferences.get("pref_call_net_discord").booleanValue();
                boolean callNetSlack = booleanPreferences.get("pref_call_net_slack").booleanValue();
                // actions can be null; every branch that indexes it checks its length first or
                // requires exactly two entries.
                Notification.Action[] actions = statusBarNotification.getNotification().actions;
                // For this package, ringing is an untagged call-category notification with no
                // actions or exactly two. It is handled first because its message notifications
                // use tags that the later tests do not cover.
                if (packageName.equals("com.viber.voip")) {
                    if (callEnabled && callNetText && callNetViber && statusBarNotification.getTag() == null
                            && "call".equals(category) && (actions == null || actions.length == 2)) {
                        // Only the first sighting of the content key sends ALERT_CALL_TEXT, with
                        // the title as caller name. Repeated posts of the same ringing
                        // notification only refresh the stored call state below.
                        if (!wasNotified(packageName, notificationId)) {
                            markNotified(packageName, notificationId);
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                            Bundle extras = statusBarNotification.getNotification().extras;
                            String callerName;
                            if (extras != null && extras.get("android.title") != null) {
                                callerName = extras.get("android.title").toString();
                                intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                            } else {
                                callerName = "";
                            }
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            // pref_incoming_call stores package|name|name with the caller in both
                            // positions. Example: a caller Ann gives pkg|Ann|Ann, and a missing
                            // title gives pkg||.
                            preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                        }
                        // Set on every sighting so the stop tests know a call is in progress. The
                        // first action is stored as reject and the second as answer.
                        DeviceIntentService.callHandled = true;
                        if (actions != null && actions.length == 2) {
                            DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                            DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                        }
                    } else if (statusBarNotification.getTag() == null && category == null && actions == null) {
                        // A bare notification (no tag, category or actions) from this package ends
                        // a handled call. The stop alert is sent only for a new key, and
                        // callHandled is reset at once.
                        if (DeviceIntentService.callHandled && !wasNotified(packageName, notificationId)) {
                            DeviceIntentService.callHandled = false;
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                        }
                    } else if (notificationEnabled && !wasNotified(packageName, notificationId)
                            && (statusBarNotification.getTag() != null && ("message".equals(statusBarNotification.getTag())
                                || "missed_call".equals(statusBarNotification.getTag()))
                                || "msg".equals(category))) {
                        // Messages of this package are recognized by the message or missed_call
                        // tag or by the msg category.
                        markNotified(packageName, notificationId);
                        showNotification(statusBarNotification);
                    }
                } else if (!packageName.equals("jp.naver.line.android")
                        && !packageName.equals("com.linecorp.linelite")) {
                    // For the next package, an ongoing untagged call notification without ticker
                    // and with one action, while a call is handled, sends the stop alert and
                    // clears call state. The same shape with two actions starts the call alert.
                    if (packageName.equals("com.facebook.orca")) {
                        if (DeviceIntentService.callHandled && "call".equals(category) && statusBarNotification.getTag() == null
                                && statusBarNotification.isOngoing() && statusBarNotification.getNotification().tickerText == null
                                && actions != null && actions.length == 1) {
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            DeviceIntentService.clearCallState();
                        } else if (callEnabled && callNetText && callNetMessenger && statusBarNotification.getTag() == null
                                && statusBarNotification.isOngoing() && statusBarNotification.getNotification().tickerText == null
                                && "call".equals(category) && actions != null && actions.length == 2) {
                            if (!wasNotified(packageName, notificationId)) {
                                markNotified(packageName, notificationId);
                                Intent intent = new Intent(this, MiBandIntentService.class);
                                intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                                Bundle extras = statusBarNotification.getNotification().extras;
                                String callerName;
                                if (extras != null && extras.get("android.title") != null) {
                                    callerName = extras.get("android.title").toString();
                                    intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                                } else {
                                    callerName = "";
                                }
                                MiBandIntentService.startServiceOrForegroundService(this, intent);
                                preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                            }
                            DeviceIntentService.callHandled = true;
                            // The condition guarantees exactly two actions here, so index 1 is
                            // stored as answer and index 0 as reject.
                            DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                            DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                        } else if (notificationEnabled && statusBarNotification.getNotification().priority > -1
                                && !wasNotified(packageName, notificationId)) {
                            // Ordinary messages of this package need priority above -1, so low and
                            // minimum priority ones are not forwarded.
                            markNotified(packageName, notificationId);
                            showNotification(statusBarNotification);
                        }
                    } else if (packageName.equals("com.facebook.mlite")) {
                        // The lighter variant of the previous package uses the same pattern. Its
                        // stop notification must have no category, and its two-action ringing
                        // notification is matched without a category test.
                        if (DeviceIntentService.callHandled && category == null && statusBarNotification.getTag() == null
                                && statusBarNotification.isOngoing() && statusBarNotification.getNotification().tickerText == null
                                && actions != null && actions.length == 1) {
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            DeviceIntentService.clearCallState();
                        } else if (callEnabled && callNetText && callNetMessenger && statusBarNotification.getTag() == null
                                && statusBarNotification.isOngoing() && statusBarNotification.getNotification().tickerText == null
                                && actions != null && actions.length == 2) {
                            if (!wasNotified(packageName, notificationId)) {
                                markNotified(packageName, notificationId);
                                Intent intent = new Intent(this, MiBandIntentService.class);
                                intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                                Bundle extras = statusBarNotification.getNotification().extras;
                                String callerName;
                                if (extras != null && extras.get("android.title") != null) {
                                    callerName = extras.get("android.title").toString();
                                    intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                                } else {
                                    callerName = "";
                                }
                                MiBandIntentService.startServiceOrForegroundService(this, intent);
                                preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                            }
                            DeviceIntentService.callHandled = true;
                            DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                            DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                        } else if (notificationEnabled && statusBarNotification.getNotification().priority > -1
                                && !wasNotified(packageName, notificationId)) {
                            markNotified(packageName, notificationId);
                            showNotification(statusBarNotification);
                        }
                    } else if (!packageName.equals("com.whatsapp") && !packageName.equals("com.whatsapp.w4b")) {
                        // For this package and the next, an ongoing, ungrouped, uncategorized,
                        // non-clearable notification with a single action is ignored outright.
                        if (packageName.equals("org.telegram.messenger")) {
                            if (!statusBarNotification.isOngoing() || group != null || category != null
                                    || actions == null || actions.length != 1 || statusBarNotification.isClearable()) {
                                // Ringing is ongoing, ungrouped, non-clearable, in the call
                                // category and with two actions. Unlike most packages, the caller
                                // name comes from android.text rather than the title.
                                if (callEnabled && callNetText && callNetTelegram && statusBarNotification.isOngoing()
                                        && group == null && "call".equals(category)
                                        && actions != null && actions.length == 2
                                        && !statusBarNotification.isClearable()) {
                                    if (!wasNotified(packageName, notificationId)) {
                                        markNotified(packageName, notificationId);
                                        Intent intent = new Intent(this, MiBandIntentService.class);
                                        intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                                        Bundle extras = statusBarNotification.getNotification().extras;
                                        String callerName;
                                        if (extras != null && extras.get("android.text") != null) {
                                            callerName = extras.get("android.text").toString();
                                            intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                                        } else {
                                            callerName = "";
                                        }
                                        MiBandIntentService.startServiceOrForegroundService(this, intent);
                                        preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                                    }
                                    DeviceIntentService.callHandled = true;
                                    DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                                    DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                                } else if (notificationEnabled && !wasNotified(packageName, notificationId)) {
                                    markNotified(packageName, notificationId);
                                    showNotification(statusBarNotification);
                                }
                            }
                        } else if (packageName.equals("org.thunderdog.challegram")) {
                            // This package mirrors the previous one exactly, including
                            // android.text as the caller source, and the two share one call-net
                            // switch.
                            if (!statusBarNotification.isOngoing() || group != null || category != null
                                    || actions == null || actions.length != 1 || statusBarNotification.isClearable()) {
                                if (callEnabled && callNetText && callNetTelegram && statusBarNotification.isOngoing()
                                        && group == null && "call".equals(category)
                                        && actions != null && actions.length == 2
                                        && !statusBarNotification.isClearable()) {
                                    if (!wasNotified(packageName, notificationId)) {
                                        markNotified(packageName, notificationId);
                                        Intent intent = new Intent(this, MiBandIntentService.class);
                                        intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                                        Bundle extras = statusBarNotification.getNotification().extras;
                                        String callerName;
                                        if (extras != null && extras.get("android.text") != null) {
                                            callerName = extras.get("android.text").toString();
                                            intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                                        } else {
                                            callerName = "";
                                        }
                                        MiBandIntentService.startServiceOrForegroundService(this, intent);
                                        preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                                    }
                                    DeviceIntentService.callHandled = true;
                                    DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                                    DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                                } else if (notificationEnabled && !wasNotified(packageName, notificationId)) {
                                    markNotified(packageName, notificationId);
                                    showNotification(statusBarNotification);
                                }
                            }
                        } else if (packageName.equals("org.thoughtcrime.securesms")) {
                            // Same shape as the two packages above but without the clearable
                            // tests, and the caller name comes from the title.
                            if (!statusBarNotification.isOngoing() || group != null || category != null
                                    || actions == null || actions.length != 1) {
                                if (callEnabled && callNetText && callNetSignal && statusBarNotification.isOngoing()
                                        && group == null && "call".equals(category)
                                        && actions != null && actions.length == 2) {
                                    if (!wasNotified(packageName, notificationId)) {
                                        markNotified(packageName, notificationId);
                                        Intent intent = new Intent(this, MiBandIntentService.class);
                                        intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                                        Bundle extras = statusBarNotification.getNotification().extras;
                                        String callerName;
                                        if (extras != null && extras.get("android.title") != null) {
                                            callerName = extras.get("android.title").toString();
                                            intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                                        } else {
                                            callerName = "";
                                        }
                                        MiBandIntentService.startServiceOrForegroundService(this, intent);
                                        preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                                    }
                                    DeviceIntentService.callHandled = true;
                                    DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                                    DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                                } else if (notificationEnabled && !wasNotified(packageName, notificationId)) {
                                    markNotified(packageName, notificationId);
                                    showNotification(statusBarNotification);
                                }
                            }
                        } else if (packageName.equals("com.zing.zalo")) {
                            // Forwards everything except the shape seen during a call: call
                            // switches on, ongoing, grouped, msg category, no actions, no ticker
                            // and priority above 0. No call alert is started for this package.
                            if ((!callEnabled || !callNetText || !statusBarNotification.isOngoing() || group == null
                                    || !"msg".equals(category) || actions != null
                                    || statusBarNotification.getNotification().tickerText != null
                                    || statusBarNotification.getNotification().priority <= 0) && notificationEnabled
                                    && !wasNotified(packageName, notificationId)) {
                                markNotified(packageName, notificationId);
                                showNotification(statusBarNotification);
                            }
                        } else if (packageName.equals("com.kakao.talk")) {
                            // Title and text are read first, because the stop test below looks for
                            // a missing title or text or one of two fixed placeholder titles.
                            Bundle extras = statusBarNotification.getNotification().extras;
                            String title;
                            String text;
                            if (extras != null) {
                                if (extras.get("android.title") != null) {
                                    title = extras.get("android.title").toString();
                                } else {
                                    title = null;
                                }
                                if (extras.get("android.text") != null) {
                                    text = extras.get("android.text").toString();
                                } else {
                                    text = null;
                                }
                            } else {
                                title = null;
                                text = null;
                            }
                            // An ongoing bare notification (no category, group, tag, ticker or
                            // actions) whose title or text is missing or is one of the two fixed
                            // titles ends a call. The stop alert is sent only when a call is
                            // handled and the package has recorded keys.
                            if (category == null && group == null && statusBarNotification.isOngoing()
                                    && statusBarNotification.getTag() == null
                                    && statusBarNotification.getNotification().tickerText == null
                                    && actions == null && group == null && (title == null || text == null
                                        || title.equals("KakaoTalk") || title.equals("Updating..."))) {
                                if (DeviceIntentService.callHandled && hasNotifiedEntries(packageName)) {
                                    Intent intent = new Intent(this, MiBandIntentService.class);
                                    intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                                    MiBandIntentService.startServiceOrForegroundService(this, intent);
                                    DeviceIntentService.clearCallState();
                                }
                            } else {
                                // A bare msg notification in the chat_message group ends
                                // processing without being forwarded.
                                if ("msg".equals(category) && "chat_message".equals(group)
                                        && statusBarNotification.getTag() == null
                                        && statusBarNotification.getNotification().tickerText == null
                                        && actions == null) {
                                    return;
                                }
                                // Call start for this package requires an ongoing bare
                                // notification with priority -1 or higher and either no category
                                // or the call category.
                                if (callEnabled && callNetText && statusBarNotification.getNotification().priority > -2
                                        && statusBarNotification.isOngoing()
                                        && statusBarNotification.getNotification().tickerText == null
                                        && actions == null && statusBarNotification.getTag() == null && group == null
                                        && (category == null || "call".equals(category))) {
                                    // The test uses hasNotifiedEntries instead of the current key,
                                    // so only the first call notification after the package's set
                                    // was emptied starts the alert. The title is sent as caller
                                    // text even when it is null.
                                    if (!hasNotifiedEntries(packageName)) {
                                        markNotified(packageName, notificationId);
                                        Intent intent = new Intent(this, MiBandIntentService.class);
                                        intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                                        intent.putExtra("hu.selronia.mibandage.extra.TEXT", title);
                                        MiBandIntentService.startServiceOrForegroundService(this, intent);
                                        DeviceIntentService.callHandled = true;
                                        if (actions != null) {
                                            DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                                            DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                                        } else if (ChannelHelper.hasViewAction(statusBarNotification.getNotification(), 2131495459)) {
                                            // The call buttons live in the app's custom content view.
                                            DeviceIntentService.callHandled = true;
                                            DeviceIntentService.answerCallIntent = (PendingIntent) ChannelHelper.getViewActionExtra(
                                                    statusBarNotification.getNotification(), 2131495459, 2131296821, PendingIntent.class);
                                            DeviceIntentService.rejectCallIntent = (PendingIntent) ChannelHelper.getViewActionExtra(
                                                    statusBarNotification.getNotification(), 2131495459, 2131296846, PendingIntent.class);
                                        }
                                    }
                                } else if (notificationEnabled && statusBarNotification.getNotification().priority > -1
                                        && !wasNotified(packageName, notificationId)) {
                                    // From API 26, notifications on the quiet_new_message channel
                                    // are dropped. Below that, priority 0 or lower is dropped, so
                                    // only high-priority ones pass the earlier above -1 test.
                                    if (sdkInt >= 26) {
                                        if ("quiet_new_message".equals(statusBarNotification.getNotification().getChannelId())) {
                                            return;
                                        }
                                    } else if (statusBarNotification.getNotification().priority <= 0) {
                                        return;
                                    }
                                    showNotification(statusBarNotification);
                                }
                            }
                        } else if (packageName.equals("com.discord")) {
                            // A handled call ends when an ongoing bare notification arrives with
                            // no actions or with more than two.
                            if (DeviceIntentService.callHandled && category == null && statusBarNotification.getTag() == null
                                    && statusBarNotification.isOngoing() && statusBarNotification.getNotification().tickerText == null
                                    && group == null && (actions == null || actions != null && actions.length > 2)) {
                                Intent intent = new Intent(this, MiBandIntentService.class);
                                intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                                MiBandIntentService.startServiceOrForegroundService(this, intent);
                                DeviceIntentService.clearCallState();
                            } else if (callEnabled && callNetText && callNetDiscord
                                    && statusBarNotification.getTag() == null
                                    && statusBarNotification.getNotification().tickerText == null
                                    && "GROUP_CALL_RING".equals(group)
                                    && actions != null && actions.length == 2) {
                                // Ringing is identified by the GROUP_CALL_RING group with exactly
                                // two actions, and the caller name comes from android.text.
                                if (!wasNotified(packageName, notificationId)) {
                                    markNotified(packageName, notificationId);
                                    Intent intent = new Intent(this, MiBandIntentService.class);
                                    intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                                    Bundle extras = statusBarNotification.getNotification().extras;
                                    String callerName;
                                    if (extras != null && extras.get("android.text") != null) {
                                        callerName = extras.get("android.text").toString();
                                        intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                                    } else {
                                        callerName = "";
                                    }
                                    MiBandIntentService.startServiceOrForegroundService(this, intent);
                                    preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                                }
                                DeviceIntentService.callHandled = true;
                                DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                                DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                            } else if (notificationEnabled && statusBarNotification.getNotification().priority > -2
                                    && !wasNotified(packageName, notificationId)) {
                                // Messages of this package pass from priority -1 upward, one step
                                // lower than the default threshold of most branches.
                                markNotified(packageName, notificationId);
                                showNotification(statusBarNotification);
                            }
                        } else if (packageName.equals("com.Slack")) {
                            // While a call is handled, an ongoing bare notification with one
                            // action sends the stop alert and returns at once.
                            if (DeviceIntentService.callHandled && statusBarNotification.isOngoing() && category == null
                                    && statusBarNotification.getTag() == null
                                    && statusBarNotification.getNotification().tickerText == null && group == null
                                    && actions != null && actions.length == 1) {
                                Intent intent = new Intent(this, MiBandIntentService.class);
                                intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                                MiBandIntentService.startServiceOrForegroundService(this, intent);
                                DeviceIntentService.clearCallState();
                                return;
                            }
                            // Ringing here requires ticker text to be present, unlike the other
                            // packages, plus the call category, no group and two actions.
                            if (callEnabled && callNetText && callNetSlack && statusBarNotification.getTag() == null
                                    && statusBarNotification.isOngoing() && "call".equals(category)
                                    && statusBarNotification.getTag() == null
                                    && statusBarNotification.getNotification().tickerText != null && group == null
                                    && actions != null && actions.length == 2) {
                                if (!wasNotified(packageName, notificationId)) {
                                    markNotified(packageName, notificationId);
                                    Intent intent = new Intent(this, MiBandIntentService.class);
                                    intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                                    Bundle extras = statusBarNotification.getNotification().extras;
                                    String callerName;
                                    if (extras != null && extras.get("android.title") != null) {
                                        callerName = extras.get("android.title").toString();
                                        intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                                    } else {
                                        callerName = "";
                                    }
                                    MiBandIntentService.startServiceOrForegroundService(this, intent);
                                    preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                                }
                                DeviceIntentService.callHandled = true;
                                DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                                DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                            } else if (notificationEnabled && statusBarNotification.getNotification().priority > -2
                                    && !wasNotified(packageName, notificationId)) {
                                markNotified(packageName, notificationId);
                                showNotification(statusBarNotification);
                            }
                        } else if (packageName.equals("com.tencent.mm")) {
                            // Only the fully bare ongoing notification is skipped: no category,
                            // group, tag, ticker, actions, title or text. Everything else with
                            // priority -1 or more is forwarded, and no call alert is made for this
                            // package.
                            Bundle extras = statusBarNotification.getNotification().extras;
                            String title;
                            String text;
                            if (extras != null) {
                                title = extras.get("android.title") != null ? extras.get("android.title").toString()
                                        : null;
                                if (extras.get("android.text") != null) {
                                    text = extras.get("android.text").toString();
                                } else {
                                    text = null;
                                }
                            } else {
                                title = null;
                                text = null;
                            }
                            if ((category != null || group != null || !statusBarNotification.isOngoing()
                                    || statusBarNotification.getTag() != null
                                    || statusBarNotification.getNotification().tickerText != null
                                    || actions != null || title != null || text != null)
                                    && notificationEnabled && statusBarNotification.getNotification().priority > -2
                                    && !wasNotified(packageName, notificationId)) {
                                markNotified(packageName, notificationId);
                                showNotification(statusBarNotification);
                            }
                        } else if (packageName.equals("com.android.incallui") && statusBarNotification.isOngoing()
                                && actions != null && actions.length == 2) {
                            // The in-call screen's ringing notification is never forwarded. With
                            // both call preferences on, it only supplies the reject intent from
                            // the first action and the answer intent from the second.
                            boolean callPreference = booleanPreferences.get("pref_call").booleanValue();
                            if (callEnabled && callPreference) {
                                DeviceIntentService.callHandled = true;
                                DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                                DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                            }
                        } else if (!packageName.equals("com.android.dialer")
                                && !packageName.equals("com.google.android.dialer") || !statusBarNotification.isOngoing()
                                || !"call".equals(category) || actions == null || actions.length != 2) {
                            // Every package not named above is forwarded when notifications are
                            // on, priority is -1 or more and the key is new. One listed package is
                            // skipped when its notification is ongoing, untagged and at priority
                            // -1.
                            if ((!packageName.equals("com.instagram.android")
                                    || statusBarNotification.getNotification().priority > -1 || !statusBarNotification.isOngoing()
                                    || statusBarNotification.getTag() != null) && notificationEnabled
                                    && statusBarNotification.getNotification().priority > -2
                                    && !wasNotified(packageName, notificationId)) {
                                markNotified(packageName, notificationId);
                                showNotification(statusBarNotification);
                            }
                        } else {
                            // The dialer's ongoing call-category notification with two actions is
                            // handled like the in-call screen: it supplies the answer and reject
                            // intents without any alert.
                            boolean callPreference = booleanPreferences.get("pref_call").booleanValue();
                            if (callEnabled && callPreference) {
                                DeviceIntentService.callHandled = true;
                                DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                                DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                            }
                        }
                    } else if (DeviceIntentService.callHandled && "call".equals(category) && statusBarNotification.getTag() == null
                            && group == null && statusBarNotification.isOngoing()
                            && statusBarNotification.getNotification().tickerText == null
                            && actions != null && actions.length == 1) {
                        // For this pair of packages, a handled call ends on an ongoing, untagged,
                        // ungrouped call-category notification without ticker and with one action.
                        // The stop alert needs recorded keys, but call state is cleared either
                        // way.
                        if (hasNotifiedEntries(packageName)) {
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                        }
                        DeviceIntentService.clearCallState();
                    } else if (callEnabled && callNetText && callNetWhatsapp && "call".equals(category)
                            && statusBarNotification.getTag() == null && "call_notification_group".equals(group)
                            && statusBarNotification.isOngoing() && statusBarNotification.getNotification().tickerText == null
                            && actions != null && actions.length == 2) {
                        // Ringing requires the call_notification_group group, the call category
                        // and exactly two actions.
                        if (!wasNotified(packageName, notificationId)) {
                            markNotified(packageName, notificationId);
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                            Bundle extras = statusBarNotification.getNotification().extras;
                            String callerName;
                            if (extras != null && extras.get("android.title") != null) {
                                callerName = extras.get("android.title").toString();
                                intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                            } else {
                                callerName = "";
                            }
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                        }
                        DeviceIntentService.callHandled = true;
                        DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                        DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                    } else if (notificationEnabled && statusBarNotification.getNotification().priority > -1
                            && !wasNotified(packageName, notificationId)) {
                        // Other notifications of this pair are forwarded from priority 0 upward.
                        markNotified(packageName, notificationId);
                        showNotification(statusBarNotification);
                    }
                } else if (DeviceIntentService.callHandled && callEnabled && callNetText && group == null
                        && statusBarNotification.isOngoing() && actions != null && actions.length == 1) {
                    // For the last pair of packages, an ongoing ungrouped notification with one
                    // action sends the stop alert while a call is handled and the call switches
                    // are on.
                    Intent intent = new Intent(this, MiBandIntentService.class);
                    intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                    MiBandIntentService.startServiceOrForegroundService(this, intent);
                } else if (callEnabled && callNetText && callNetLine && group == null
                        && statusBarNotification.isOngoing() && actions != null && actions.length >= 2) {
                    // The lite package's msg-category notifications are excluded from the call
                    // start even when they match the shape.
                    if (!packageName.equals("com.linecorp.linelite") || !"msg".equals(category)) {
                        if (!wasNotified(packageName, notificationId)) {
                            markNotified(packageName, notificationId);
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT.toString());
                            Bundle extras = statusBarNotification.getNotification().extras;
                            String callerName;
                            if (extras != null && extras.get("android.title") != null) {
                                callerName = extras.get("android.title").toString();
                                intent.putExtra("hu.selronia.mibandage.extra.TEXT", callerName);
                            } else {
                                callerName = "";
                            }
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            preferences.edit().putString("pref_incoming_call", packageName + "|" + callerName + "|" + callerName).apply();
                        }
                        DeviceIntentService.callHandled = true;
                        // With three or more actions the third one answers, otherwise the second;
                        // reject is always the first. Example: actions A, B, C store C as answer
                        // and A as reject, while actions A, B store B and A.
                        if (actions.length > 2) {
                            DeviceIntentService.answerCallIntent = actions[2].actionIntent;
                        } else {
                            DeviceIntentService.answerCallIntent = actions[1].actionIntent;
                        }
                        DeviceIntentService.rejectCallIntent = actions[0].actionIntent;
                    }
                } else if (notificationEnabled && !wasNotified(packageName, notificationId)
                        && statusBarNotification.getId() != 16880000) {
                    // Messages of this last pair are forwarded unless they carry one fixed
                    // notification id.
                    markNotified(packageName, notificationId);
                    showNotification(statusBarNotification);
                }
            }
        }
    }
    
    /**
     * Undoes the bookkeeping of onNotificationPosted and ends calls on the band. When the call-net
     * text preference is on, removing a notification that matches a package's ringing shape sends
     * ALERT_CALL_TEXT_STOP and clears DeviceIntentService call state, subject to that package's
     * own switch.
     */
    @Override // android.service.notification.NotificationListenerService
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        super.onNotificationRemoved(statusBarNotification);
        if (statusBarNotification == null) {
            return;
        }
        String packageName = statusBarNotification.getPackageName();
        String key = buildNotificationKey(statusBarNotification);
        // The whole package set is emptied, not just this key, so every still-active notification
        // of the package is forwarded again on its next post.
        Set<String> set = notifiedKeys.get(packageName);
        if (set != null) {
            set.clear();
        }
        if (key != null) {
            notificationCounters.remove(key);
        }
        // Unlike onNotificationPosted, a missing store does not return early. The bookkeeping
        // above still runs, and only the call logic is skipped.
        AppPreferences preferenceStore = AppContext.instance.getPreferences();
        boolean callNetText;
        if (preferenceStore != null) {
            // Logs the removed notification's fields only when debug mode is on; nothing here
            // changes state.
            if (DeviceService.isDebugMode()) {
                Log.i("HelloHaylou", "onNotificationRemoved: notificationid: " + key);
                Log.i("HelloHaylou", "onNotificationRemoved " + statusBarNotification);
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved packageName: " + statusBarNotification.getPackageName()
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved getNotification: "
                            + statusBarNotification.getNotification()
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved tag: " + statusBarNotification.getTag()
                            + " id: " + statusBarNotification.getId()
                            + " ongoing: " + statusBarNotification.isOngoing()
                            + " userId: " + statusBarNotification.getUserId()
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved tickerText: "
                            + statusBarNotification.getNotification().tickerText
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved isClearable: " + statusBarNotification.isClearable()
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved flags: "
                            + statusBarNotification.getNotification().flags
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved FLAG_GROUP_SUMMARY: "
                            + (statusBarNotification.getNotification().flags & 0x200)
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved getPostTime: " + statusBarNotification.getPostTime()
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved number: "
                            + statusBarNotification.getNotification().number
                );
                int sdkInt = Build.VERSION.SDK_INT;
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved group: "
                            + statusBarNotification.getNotification().getGroup()
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved category: "
                            + statusBarNotification.getNotification().category
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved getKey: " + statusBarNotification.getKey()
                );
                Log.i(
                        "HelloHaylou",
                        "onNotificationRemoved getGroupKey: " + statusBarNotification.getGroupKey()
                );
                if (sdkInt >= 24) {
                    Log.i(
                            "HelloHaylou",
                            "onNotificationRemoved isGroup: " + statusBarNotification.isGroup()
                    );
                }
                if (statusBarNotification.getNotification().actions != null) {
                    Log.i(
                            "HelloHaylou",
                            "onNotificationRemoved actions length: "
                                + statusBarNotification.getNotification().actions.length
                    );
                    for (
                            Notification.Action action : statusBarNotification.getNotification().actions
                    ) {
                        Log.i(
                                "HelloHaylou",
                                "onNotificationRemoved action: " + action.title
                        );
                        Log.i("HelloHaylou", "onNotificationRemoved action: " + action);
                    }
                } else {
                    Log.i("HelloHaylou", "onNotificationRemoved actions: null");
                }
            }
            // Read with a false default, so a missing key disables every package-specific stop
            // below.
            callNetText = preferenceStore.getBoolean("pref_call_net_text", false);
        } else {
            // Without a preference store the switch counts as off, which also keeps
            // preferenceStore from being dereferenced in the branches below.
            callNetText = false;
        }
        String category = statusBarNotification.getNotification().category;
        String group = statusBarNotification.getNotification().getGroup();
        Notification.Action[] actions = statusBarNotification.getNotification().actions;
        if (callNetText) {
            // Removing this package's ringing notification, the untagged call category with no
            // actions or two, stops the call when its own switch is on.
            if (packageName.equals("com.viber.voip")) {
                if (statusBarNotification.getTag() == null && "call".equals(category)
                        && (actions == null || actions.length == 2)
                        && preferenceStore.getBoolean("pref_call_net_viber", false)) {
                    Intent intent = new Intent(this, MiBandIntentService.class);
                    intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                    MiBandIntentService.startServiceOrForegroundService(this, intent);
                    DeviceIntentService.clearCallState();
                }
            } else if (!packageName.equals("jp.naver.line.android") && !packageName.equals("com.linecorp.linelite")
                    || group != null || !statusBarNotification.isOngoing() || actions == null
                    || actions.length < 2) {
                // Each test here is negated: the else branch runs when the removed notification
                // matches that package pair's ringing shape. The outer condition fails only for
                // the last pair's ongoing ungrouped notification with two or more actions, and
                // this one only for the call_notification_group ringing notification of the next
                // pair.
                if (!packageName.equals("com.whatsapp") && !packageName.equals("com.whatsapp.w4b")
                        || !"call".equals(category) || statusBarNotification.getTag() != null || group == null
                        || !"call_notification_group".equals(group) || !statusBarNotification.isOngoing()
                        || statusBarNotification.getNotification().tickerText != null
                        || actions == null || actions.length != 2) {
                    // This package's stop needs an ongoing untagged call notification without
                    // ticker, but any number of actions.
                    if (packageName.equals("com.facebook.orca") && statusBarNotification.getTag() == null
                            && statusBarNotification.isOngoing() && statusBarNotification.getNotification().tickerText == null
                            && "call".equals(category)) {
                        // Each per-package stop also needs that package's own switch, read with a
                        // false default.
                        if (preferenceStore.getBoolean("pref_call_net_messenger", false)) {
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            DeviceIntentService.clearCallState();
                        }
                    } else if (packageName.equals("com.facebook.mlite") && statusBarNotification.getTag() == null
                            && statusBarNotification.isOngoing() && statusBarNotification.getNotification().tickerText == null
                            && actions != null && actions.length == 2) {
                        // The lighter variant stops on an ongoing untagged notification without
                        // ticker and with two actions, with no category test.
                        if (preferenceStore.getBoolean("pref_call_net_messenger", false)) {
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            DeviceIntentService.clearCallState();
                        }
                    } else if (packageName.equals("org.telegram.messenger") && statusBarNotification.isOngoing()
                            && group == null && "call".equals(category)
                            && actions != null && actions.length == 2 && !statusBarNotification.isClearable()) {
                        // The two packages that share one call-net switch use identical removal
                        // shapes, including the non-clearable test.
                        if (preferenceStore.getBoolean("pref_call_net_telegram", false)) {
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            DeviceIntentService.clearCallState();
                        }
                    } else if (packageName.equals("org.thunderdog.challegram") && statusBarNotification.isOngoing()
                            && group == null && "call".equals(category)
                            && actions != null && actions.length == 2 && !statusBarNotification.isClearable()) {
                        if (preferenceStore.getBoolean("pref_call_net_telegram", false)) {
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            DeviceIntentService.clearCallState();
                        }
                    } else if (packageName.equals("org.thoughtcrime.securesms") && statusBarNotification.isOngoing()
                            && group == null && "call".equals(category)
                            && actions != null && actions.length == 2 && !statusBarNotification.isClearable()) {
                        // This package's removal shape adds the non-clearable test, which its
                        // posting shape does not have.
                        if (preferenceStore.getBoolean("pref_call_net_signal", false)) {
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            DeviceIntentService.clearCallState();
                        }
                    } else if ((!packageName.equals("com.zing.zalo") || !statusBarNotification.isOngoing() || group == null
                            || !"msg".equals(category) || actions != null
                            || statusBarNotification.getNotification().tickerText != null)
                            && (!packageName.equals("com.google.android.talk") || !"call".equals(category)
                            || statusBarNotification.getNotification().tickerText == null
                            || actions == null || actions.length != 2)
                            && (!packageName.equals("com.google.android.apps.tachyon") || !statusBarNotification.isOngoing()
                            || group != null || actions == null || actions.length != 2)) {
                        // Reached only when the notification is none of three excluded shapes of
                        // other packages, and those removals do nothing. This package stops
                        // without a per-package switch, unlike the others.
                        if (packageName.equals("com.kakao.talk") && statusBarNotification.getNotification().priority > -2
                                && statusBarNotification.isOngoing() && statusBarNotification.getNotification().tickerText == null
                                && actions == null && statusBarNotification.getTag() == null
                                && group == null && (category == null || "call".equals(category))) {
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            DeviceIntentService.clearCallState();
                        } else if (packageName.equals("com.discord") && statusBarNotification.getTag() == null
                                && statusBarNotification.getNotification().tickerText == null
                                && "GROUP_CALL_RING".equals(group) && actions != null && actions.length == 2) {
                            // This package stops on removal of its GROUP_CALL_RING notification
                            // with two actions when its own switch is on.
                            if (preferenceStore.getBoolean("pref_call_net_discord", false)) {
                                Intent intent = new Intent(this, MiBandIntentService.class);
                                intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                                MiBandIntentService.startServiceOrForegroundService(this, intent);
                                DeviceIntentService.clearCallState();
                            }
                        } else if (packageName.equals("com.Slack") && statusBarNotification.isOngoing()
                                && "call".equals(category) && statusBarNotification.getTag() == null
                                && statusBarNotification.getNotification().tickerText != null && group == null
                                && actions != null && actions.length == 2
                                && preferenceStore.getBoolean("pref_call_net_slack", false)) {
                            // This package's removal shape again requires ticker text, matching
                            // its posting shape.
                            Intent intent = new Intent(this, MiBandIntentService.class);
                            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                            MiBandIntentService.startServiceOrForegroundService(this, intent);
                            DeviceIntentService.clearCallState();
                        }
                    }
                } else if (preferenceStore.getBoolean("pref_call_net_whatsapp", false)) {
                    // The pair's ringing notification was removed, so the stop alert goes out when
                    // its own switch is on.
                    Intent intent = new Intent(this, MiBandIntentService.class);
                    intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                    MiBandIntentService.startServiceOrForegroundService(this, intent);
                    DeviceIntentService.clearCallState();
                }
            } else if (preferenceStore.getBoolean("pref_call_net_line", false)
                    && (!packageName.equals("com.linecorp.linelite") || !"msg".equals(category))) {
                // The last pair stops when its switch is on, except for the lite package's
                // msg-category notifications.
                Intent intent = new Intent(this, MiBandIntentService.class);
                intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
                MiBandIntentService.startServiceOrForegroundService(this, intent);
                DeviceIntentService.clearCallState();
            }
        }
        // Runs whatever the call-net switch says: removing the in-call screen's or dialer's
        // two-action ongoing notification clears the stored answer and reject intents.
        if (packageName.equals("com.android.incallui") && statusBarNotification.isOngoing()
                && actions != null && actions.length == 2) {
            DeviceIntentService.clearCallState();
        } else if ((packageName.equals("com.android.dialer") || packageName.equals("com.google.android.dialer"))
                && statusBarNotification.isOngoing() && "call".equals(category)
                && actions != null && actions.length == 2) {
            DeviceIntentService.clearCallState();
        }
    }
    
    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }
    
    /**
     * When the FOREGROUND_SERVICE extra is set, as startServiceSafely sets it for tagged intents
     * without a live instance, handleIntent runs inside a startForeground and stopForeground(true)
     * pair. handleIntent runs synchronously here, so a notification action can block this call for
     * up to 15 seconds.
     */
    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        int onStartCommand = super.onStartCommand(intent, flags, startId);
        // A null intent, as on a system restart of a sticky service, counts as not foreground, and
        // handleIntent then returns at once.
        boolean foreground = false;
        if (intent != null) {
            foreground = intent.getBooleanExtra(
                    "hu.exampleapps.mibandage.extra.FOREGROUND_SERVICE", false);
        }
        if (foreground) {
            startForegroundNotification();
        }
        handleIntent(intent, null);
        if (foreground) {
            stopForeground(true);
        }
        return onStartCommand;
    }
    
    /**
     * Schedules ServiceRestartTask on the main looper when the app's task is removed.
     */
    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        postMainLooperRefresh(getApplicationContext());
    }
    
    /**
     * Returning true asks the system to call onRebind on a later bind. Unlike
     * onListenerDisconnected, the worker keeps running here.
     */
    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public boolean onUnbind(Intent intent) {
        listenerConnected = false;
        instance = null;
        return true;
    }
    
    @Override // android.content.ContextWrapper
    public ComponentName startForegroundService(Intent intent) {
        return super.startForegroundService(intent);
    }
    
    @Override // android.content.ContextWrapper
    public ComponentName startService(Intent intent) {
        return super.startService(intent);
    }
    
    /**
     * Dispatches on the intent's action. Because it is synchronized, calls from the worker, the
     * main thread and static helpers run one at a time, and the 15-second wait in the notification
     * case holds the lock meanwhile. A null statusBarNotification makes the notification case scan
     * all active notifications. Any exception is logged and swallowed.
     */
    public synchronized void handleIntent(
            final Intent intent, final StatusBarNotification statusBarNotification) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        try {
            final String action = intent.getAction();
            switch (action) {
                // These five actions differ only in which rule groups react. processNotifications
                // arms connecting groups on ACL_CONNECTED, immediate groups on IMMEDIATE, reminder
                // groups on REMINDER_ALARM, and any of the three on REPEAT.
                case "android.bluetooth.device.action.ACL_CONNECTED":
                case "hu.exampleapps.haylou.hello.action.HAVE_NOTIF_IMMEDIATE":
                case "hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM":
                case "hu.selronia.tibowa.action.HAVE_NOTIF_REMINDER_ALARM":
                case "hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REPEAT": {
                    // With notifications turned off in settings, the action is accepted and
                    // nothing is processed.
                    final AppPreferences prefService = AppContext.instance.getPreferences();
                    if (prefService.isNotificationsEnabled()) {
                        final NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                        // the receiver's name for the reminder alarm runs as the listener's own (the rules' trigger)
                        final String run = action.equals("hu.selronia.tibowa.action.HAVE_NOTIF_REMINDER_ALARM")
                                ? "hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM" : action;
                        // The work runs on the database's secondary executor while this thread
                        // waits up to 15 seconds. A timeout throws TimeoutException, which the
                        // inner catch does not list; the outer catch logs it, and the task keeps
                        // running.
                        Future<?> notificationTask = NotificationDatabase.dbHolder.secondary.submit(
                                () -> processNotifications(statusBarNotification, run, prefService, database));
                        try {
                            notificationTask.get(15L, TimeUnit.SECONDS);
                        } catch (ExecutionException | InterruptedException e) {
                            AppContext.instance.logError("NLS.onHandleIntent(): " + e.getMessage(), e);
                        }
                    }
                    break;
                }
                // A restart request only matters while the listener is disconnected.
                case "hu.exampleapps.haylou.hello.action.SERVICE_RESTART":
                    if (!listenerConnected) {
                        postMainLooperRefresh(getApplicationContext());
                    }
                    break;
                case "hu.exampleapps.mibandage.action.CHECK_NOTIFICATION_LISTENER_SERVICE":
                case "hu.selronia.tibowa.action.CHECK_NOTIFICATION_LISTENER_SERVICE":
                    // Replies through the caller's PendingIntent with NOTIFICATION_ACCESS_ENABLED
                    // true only when access is granted and the listener is connected. A missing
                    // PendingIntent throws, and the exception is logged.
                    try {
                        PendingIntent pendingIntent = (PendingIntent)
                                intent.getParcelableExtra("hu.exampleapps.mibandage.extra.PENDING_INTENT");
                        Intent resultIntent = new Intent();
                        boolean status = isNotificationAccessGranted() && listenerConnected;
                        resultIntent.putExtra("hu.exampleapps.mibandage.extra.NOTIFICATION_ACCESS_ENABLED", status);
                        pendingIntent.send(this, 0, resultIntent);
                    } catch (Exception e) {
                        Log.e("HelloHaylou", "onHandleIntent() ", e);
                    }
                    break;
                case "hu.exampleapps.mibandage.action.ACTION_GET_ACTIVE_NOTIFICATIONS":
                case "hu.selronia.tibowa.action.ACTION_GET_ACTIVE_NOTIFICATIONS":
                    // Replies with the package names of all active notifications except four
                    // system packages, one entry per notification, so a package can appear more
                    // than once. Nothing is sent when the system returns null.
                    if (listenerConnected && isNotificationAccessGranted()) {
                        try {
                            PendingIntent pendingIntent = (PendingIntent)
                                    intent.getParcelableExtra("hu.exampleapps.mibandage.extra.PENDING_INTENT");
                            StatusBarNotification[] notifications = getActiveNotifications();
                            if (notifications != null) {
                                Intent activeIntent = new Intent();
                                ArrayList<String> packageList = new ArrayList<>(0);
                                for (StatusBarNotification notification : notifications) {
                                    String packageName = notification.getPackageName();
                                    if (!packageName.equals("android")
                                            && !packageName.equals("com.google.android.googlequicksearchbox")
                                            && !packageName.equals("com.android.systemui")
                                            && !packageName.equals("com.android.providers.contacts")) {
                                        packageList.add(packageName);
                                    }
                                }
                                activeIntent.putExtra("hu.exampleapps.mibandage.extra.ACTIVE_NOTIFICATIONS",
                                        packageList.toArray(new String[packageList.size()]));
                                pendingIntent.send(this, 0, activeIntent);
                            }
                        } catch (Exception e) {
                            Log.e("HelloHaylou", "onHandleIntent: ", e);
                        }
                    }
                    break;
                case "hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM_ON":
                case "hu.selronia.tibowa.action.HAVE_NOTIF_REMINDER_ALARM_ON":
                    // A disconnected listener only schedules a restart. With notifications off,
                    // the reminder is cancelled through the OFF action.
                    if (!listenerConnected) {
                        postMainLooperRefresh(getApplicationContext());
                    } else if (AppContext.instance.getPreferences().isNotificationsEnabled()) {
                        try {
                            // Reschedule only while relevant notifications are still active.
                            if (hasActiveNotification(null)) {
                                // Example: the default interval of 20 minutes gives a delay of 20
                                // × 60000 = 1,200,000 ms from now.
                                long reminderInterval = AppContext.instance.getPreferences().getLong(
                                        "pref_text_reminder_repeat_interval", 20L);
                                AlarmManager alarmManager = (AlarmManager) getApplication()
                                        .getSystemService(ALARM_SERVICE);
                                PendingIntent reminderIntent = DeviceIntentService.getReminderAlarmIntent(this);
                                long delay = reminderInterval * 60000L;
                                // Cancelling the same PendingIntent first keeps a single pending
                                // reminder.
                                alarmManager.cancel(reminderIntent);
                                try {
                                    // setExactAndAllowWhileIdle exists from API 23 and also fires
                                    // in doze. Older versions use setExact.
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                                System.currentTimeMillis() + delay, reminderIntent);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                                                System.currentTimeMillis() + delay, reminderIntent);
                                    }
                                } catch (SecurityException e) {
                                    // Exact alarms can be refused with SecurityException when the
                                    // app may not schedule them. The fallback inexact alarm still
                                    // fires, possibly later.
                                    AppContext.instance.logError("NLS.onHandleIntent(): " + e.getMessage(), e);
                                    alarmManager.set(AlarmManager.RTC_WAKEUP,
                                            System.currentTimeMillis() + delay, reminderIntent);
                                }
                            } else {
                                // No relevant notification remains, so the reminder is cancelled
                                // by routing the OFF action through startServiceSafely without
                                // foreground.
                                Intent alarmOffIntent =
                                        new Intent(AppContext.instance,
                                                AndroidNotificationListenerService.class);
                                alarmOffIntent.setAction(
                                        "hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM_OFF");
                                startServiceSafely(getApplicationContext(), alarmOffIntent, false);
                            }
                        } catch (RuntimeException e) {
                            AppContext.instance.logError("NLS.onHandleIntent(): " + e.getMessage(), e);
                        }
                    } else {
                        Intent alarmOffIntent =
                                new Intent(AppContext.instance, AndroidNotificationListenerService.class);
                        alarmOffIntent.setAction("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM_OFF");
                        startServiceSafely(getApplicationContext(), alarmOffIntent, false);
                    }
                    break;
                case "hu.selronia.tibowa.action.HAVE_NOTIF_REMINDER_ALARM_OFF":
                case "hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM_OFF": {
                    // Cancels the reminder PendingIntent from DeviceIntentService, the same one
                    // the ON case schedules.
                    PendingIntent reminderIntent = DeviceIntentService.getReminderAlarmIntent(this);
                    ((AlarmManager) getApplication().getSystemService(ALARM_SERVICE)).cancel(reminderIntent);
                    break;
                }
                // These actions need only a restart check here.
                case "hu.exampleapps.mibandage.action.ONGOING_NOTIFICATION_UPDATE":
                case "hu.selronia.tibowa.action.ONGOING_NOTIFICATION_UPDATE":
                case "hu.selronia.haylou.hello.action.READ_BATTERY_AND_TRACKER_RESULT":
                    if (!listenerConnected) {
                        postMainLooperRefresh(getApplicationContext());
                    }
                    break;
                case "hu.exampleapps.mibandage.action.ACTION_UPDATE_THEME_LANGUAGE":
                case "hu.selronia.tibowa.action.ACTION_UPDATE_THEME_LANGUAGE":
                    // Reapplies theme and language to the published instance through
                    // ServiceConfigurator when an instance and preferences exist.
                    if (instance != null && AppContext.instance.getPreferences() != null) {
                        ServiceConfigurator.applyThemeAndLanguage(
                                instance, AppContext.instance.getPreferences());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppContext.instance.logError("NLS.onHandleIntent(): " + e.getMessage(), e);
        }
    }

    /**
     * Matches the single event notification, or every active notification when it is null, against
     * the rule groups loaded from the database. It then sends one MiBandIntentService alert per
     * matching group, plus one caller-names alert built from contact and dialer texts, and arms
     * the reminder when anything was sent. It runs on the database's secondary executor while
     * handleIntent waits. The loaded stores and local collections are cleared at the end.
     */
    public final void processNotifications(
            StatusBarNotification eventNotification,
            String action,
            AppPreferences prefService,
            NotificationDatabase database) {
        
        // The device mode supplies the length limits and separators used by buildNotificationText
        // and the formatting steps.
        DeviceCapabilities deviceMode = DeviceService.getDeviceMode(preferences);
        boolean callerNamesEnabled = prefService.isCallerNamesEnabled();
        boolean debugMode = DeviceService.isDebugMode();
        String callerNamesAlert = prefService.getCallerNamesAlert();
        // Rules keyed by package name. Each RuleEntry points by groupId into groupEntryStore, and
        // correctionStore holds correction lists by group id.
        ArrayMap<String, List<RuleEntry>> packageNotificationGroupMap =
                database.notificationDao().getGroupPackagesByName();
        LongSparseArray<NotificationGroupEntity> groupEntryStore = database.notificationDao().getGroupEntries();
        LongSparseArray<List<NotificationCorrectionEntity>> correctionStore = database.notificationDao().getCorrections();
        // The alert action given to the synthetic battery group.
        String alertName = MiBandIntentService.MiBandAction.ALERT_APP.name();
        // Caller names gathered from telecom, dialer and contacts notifications of packages
        // without rules.
        List<String> contactList = new ArrayList<>();
        // entriesMap collects, per rule, the entries accepted across all scanned notifications.
        // entriesMap2 holds only the winning rule texts of the current notification and is cleared
        // for each one.
        Map<RuleEntry, List<NotificationEntry>> entriesMap = new HashMap<>();
        Map<RuleEntry, String> entriesMap2 = new HashMap<>();
        
        if (listenerConnected) {
            // Built from all active notifications even when only one event is processed, so
            // summary and child decisions see the whole package.
            Map<String, PackageGroupState> packageStates = new HashMap<>();
            StatusBarNotification[] activeNotifications = null;
            try {
                StatusBarNotification[] fetchedNotifications = getActiveNotifications();
                // Order matters below. In modes that keep one entry per rule, the first accepted
                // notification in this order is the one kept.
                Arrays.sort(fetchedNotifications, NotificationTimeComparator.INSTANCE);
                activeNotifications = fetchedNotifications;
                if (activeNotifications != null && activeNotifications.length > 0) {
                    // Record per package whether group summaries and individual notifications are present.
                    for (StatusBarNotification activeNotification : activeNotifications) {
                        String packageName = activeNotification.getPackageName();
                        PackageGroupState packageState = packageStates.get(packageName);
                        if (packageState == null) {
                            packageState = new PackageGroupState();
                            packageStates.put(packageName, packageState);
                        }
                        // 0x200 is the group summary flag, logged under that name in the debug
                        // output.
                        boolean isGroupSummary = (activeNotification.getNotification().flags & 0x200) > 0;
                        if (isGroupSummary) {
                            packageState.setGroupSummary(true);
                        } else {
                            packageState.setIndividual(true);
                        }
                        if (!isGroupSummary) {
                            boolean inGroup;
                            // From API 24 a group key or isGroup also count; before that only an
                            // explicit group name counts.
                            if (Build.VERSION.SDK_INT >= 24) {
                                inGroup = activeNotification.getNotification().getGroup() != null
                                        || activeNotification.getGroupKey() != null || activeNotification.isGroup();
                            } else {
                                inGroup = activeNotification.getNotification().getGroup() != null;
                            }
                            packageState.setGroup(inGroup);
                        }
                        Object template = activeNotification.getNotification().extras.get("android.template");
                        // Only InboxStyle summaries set the flag that later changes which side of
                        // a summary and its children is dropped.
                        if (isGroupSummary && template != null) {
                            if ("android.app.Notification$InboxStyle".equals(template.toString())) {
                                packageState.setGroupSummaryMessagingStyle(true);
                            } else if (!"android.app.Notification$MessagingStyle".equals(template.toString())) {
                                "android.app.Notification$BigTextStyle".equals(template.toString());
                            }
                        }
                        if (!isGroupSummary && template != null) {
                            if (!"android.app.Notification$InboxStyle".equals(template.toString())) {
                                if ("android.app.Notification$MessagingStyle".equals(template.toString())) {
                                    packageState.setIndividualMessagingStyle(true);
                                } else {
                                    "android.app.Notification$BigTextStyle".equals(template.toString());
                                }
                            }
                        }
                    }
                }
            } catch (SecurityException e) {
                // A SecurityException here means access was lost. The toast is shown only for full
                // scans, not for single events, and an event notification is still processed
                // below.
                if (eventNotification == null) {
                    new Handler(getApplicationContext().getMainLooper()).post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            Toast.makeText(AndroidNotificationListenerService.this.getApplicationContext(),
                                    AndroidNotificationListenerService.this.getString(R.string.text_intent_service_name) + " - "
                                    + AndroidNotificationListenerService.this.getString(R.string.notification_disabled_notification_summary),
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
                Log.e("HelloHaylou", "onHandleIntent: ", e);
            } catch (Exception e2) {
                Log.e("HelloHaylou", "onHandleIntent: ", e2);
            }
            // A single event is processed alone; the full list read above was used only for
            // packageStates.
            StatusBarNotification[] statusBarNotifications = eventNotification != null
                    ? new StatusBarNotification[]{eventNotification}
                    : activeNotifications;
            if (statusBarNotifications != null && statusBarNotifications.length > 0) {
                // Kept null until a screen-off rule needs it, then reused for the rest of the run.
                Boolean screenActive = null;
                for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                    // Logs the notification, its extras and its extracted messages only in debug
                    // mode; nothing here changes state.
                    if (debugMode) {
                        Log.i("HelloHaylou", "statusBarNotification: " + statusBarNotification);
                        Log.i("HelloHaylou", "statusBarNotification action: " + action);
                        Log.i("HelloHaylou", "statusBarNotification packagename: " + statusBarNotification.getPackageName());
                        Log.i("HelloHaylou", "statusBarNotification getNotification: " + statusBarNotification.getNotification());
                        Log.i("HelloHaylou", "statusBarNotification tag: " + statusBarNotification.getTag() + " id: " + statusBarNotification.getId() + " ongoing: " + statusBarNotification.isOngoing() + " userId: " + statusBarNotification.getUserId());
                        Log.i("HelloHaylou", "statusBarNotification tickerText: " + statusBarNotification.getNotification().tickerText);
                        Log.i("HelloHaylou", "statusBarNotification isClearable: " + statusBarNotification.isClearable());
                        Log.i("HelloHaylou", "statusBarNotification flags: " + statusBarNotification.getNotification().flags);
                        Log.i("HelloHaylou", "statusBarNotification FLAG_GROUP_SUMMARY: " + (statusBarNotification.getNotification().flags & 0x200));
                        Log.i("HelloHaylou", "statusBarNotification FLAG_ONGOING_EVENT: " + ((statusBarNotification.getNotification().flags & 2) > 0));
                        Log.i("HelloHaylou", "statusBarNotification getPostTime: " + statusBarNotification.getPostTime());
                        Log.i("HelloHaylou", "statusBarNotification number: " + statusBarNotification.getNotification().number);
                        int sdkInt = Build.VERSION.SDK_INT;
                        Log.i("HelloHaylou", "statusBarNotification group: " + statusBarNotification.getNotification().getGroup());
                        if (sdkInt >= 24) {
                            Log.i("HelloHaylou", "statusBarNotification isGroup: " + statusBarNotification.isGroup());
                        }
                        Log.i("HelloHaylou", "statusBarNotification getGroupKey: " + statusBarNotification.getGroupKey());
                        Log.i("HelloHaylou", "statusBarNotification category: " + statusBarNotification.getNotification().category);
                        Log.i("HelloHaylou", "statusBarNotification getKey: " + statusBarNotification.getKey());
                        Log.i("HelloHaylou", "statusBarNotification getSortKey: " + statusBarNotification.getNotification().getSortKey());
                        Log.i("HelloHaylou", "statusBarNotification actions length: " + packageStates.get(statusBarNotification.getPackageName()));
                        if (statusBarNotification.getNotification().actions != null) {
                            Log.i("HelloHaylou", "statusBarNotification actions length: " + statusBarNotification.getNotification().actions.length);
                            for (Notification.Action notificationAction : statusBarNotification.getNotification().actions) {
                                Log.i("HelloHaylou", "statusBarNotification action: " + notificationAction.title);
                                Log.i("HelloHaylou", "statusBarNotification action: " + notificationAction);
                            }
                        } else {
                            Log.i("HelloHaylou", "statusBarNotification actions: null");
                        }
                        Log.i("HelloHaylou", "statusBarNotification title: " + statusBarNotification.getNotification().extras.get("android.title"));
                        Log.i("HelloHaylou", "statusBarNotification text: " + statusBarNotification.getNotification().extras.get("android.text"));
                        Log.i("HelloHaylou", "statusBarNotification bigText: " + statusBarNotification.getNotification().extras.get("android.bigText"));
                        CharSequence[] debugLines = (CharSequence[]) statusBarNotification.getNotification().extras.get("android.textLines");
                        if (debugLines != null) {
                            for (CharSequence charSequence : debugLines) {
                                Log.i("HelloHaylou", "statusBarNotification textLines: " + charSequence.toString());
                            }
                        }
                        Log.i("HelloHaylou", "statusBarNotification messages style: " + statusBarNotification.getNotification().extras.get("android.template"));
                        Parcelable[] debugMessages = (Parcelable[]) statusBarNotification.getNotification().extras.get("android.messages");
                        if (debugMessages != null) {
                            for (Parcelable parcelable : debugMessages) {
                                Bundle bundle = (Bundle) parcelable;
                                Log.i("HelloHaylou", "statusBarNotification messages: sender: " + (bundle.get("sender") != null ? bundle.get("sender").toString() : ""));
                                Log.i("HelloHaylou", "statusBarNotification messages: text: " + (bundle.get("text") != null ? bundle.get("text").toString() : ""));
                            }
                        }
                        NotificationCompat.MessagingStyle messagingExtractor = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(statusBarNotification.getNotification());
                        if (messagingExtractor != null) {
                            for (NotificationCompat.MessagingStyle.Message extractedMessage : messagingExtractor.getMessages()) {
                                Log.i("HelloHaylou", "statusBarNotification extracted sender: " + ((Object) extractedMessage.getSender()));
                                Log.i("HelloHaylou", "statusBarNotification extracted text: " + extractedMessage.getText());
                                for (String extraKey : extractedMessage.getExtras().keySet()) {
                                    Log.i("HelloHaylou", "statusBarNotification extracted extra key: " + extraKey);
                                    Log.i("HelloHaylou", "statusBarNotification extracted extra value: " + extractedMessage.getExtras().get(extraKey));
                                }
                            }
                        }
                    }
                    String packageName = statusBarNotification.getPackageName();
                    String category = statusBarNotification.getNotification().category;
                    String group = statusBarNotification.getNotification().getGroup();
                    Bundle extras = statusBarNotification.getNotification().extras;
                    // Missing or empty extras become empty strings, so later tests only need
                    // isEmpty.
                    String title = (extras.get("android.title") != null && !extras.get("android.title").toString().isEmpty()) ? extras.get("android.title").toString() : "";
                    String text = (extras.get("android.text") != null && !extras.get("android.text").toString().isEmpty()) ? extras.get("android.text").toString() : "";
                    String bigText = (extras.get("android.bigText") != null && !extras.get("android.bigText").toString().isEmpty()) ? extras.get("android.bigText").toString() : "";
                    CharSequence[] textLines = (CharSequence[]) extras.get("android.textLines");
                    Object messages = extras.get("android.messages");
                    boolean isGroupSummary = (statusBarNotification.getNotification().flags & 0x200) > 0;
                    // Ongoing call and placeholder notifications of these apps are never forwarded.
                    if ((!packageName.equals("com.facebook.orca") && !packageName.equals("com.facebook.mlite")
                            || !statusBarNotification.isOngoing())
                            && (!packageName.equals("com.zing.zalo") || !statusBarNotification.isOngoing()
                                || group != null || category != null
                                || statusBarNotification.getNotification().tickerText == null
                                || statusBarNotification.getNotification().actions != null)
                            && (!packageName.equals("com.whatsapp") && !packageName.equals("com.whatsapp.w4b")
                                || !statusBarNotification.isOngoing()
                                || statusBarNotification.getNotification().tickerText != null
                                || group != null || category != null
                                || statusBarNotification.getNotification().actions != null)
                            && (!packageName.equals("com.android.email") && !packageName.equals("com.google.android.gm")
                                && !packageName.equals("com.google.android.apps.inbox")
                                || statusBarNotification.getNotification().tickerText != null
                                || statusBarNotification.getNotification().actions != null
                                || !title.isEmpty() || !text.isEmpty())) {
                        // Packages with rules go through rule matching. Packages without any go to
                        // the relevance branch below, which feeds only the battery, call and
                        // caller-names paths.
                        List<RuleEntry> packageNotificationGroupEntries = packageNotificationGroupMap.get(packageName);
                        if (packageNotificationGroupEntries != null && !packageNotificationGroupEntries.isEmpty()) {
                            // Cleared per notification, so the filter competition below compares
                            // only rules of the same package for this notification.
                            entriesMap2.clear();
                            for (RuleEntry groupPackage : packageNotificationGroupEntries) {
                                NotificationGroupEntity groupEntry = groupEntryStore.get(groupPackage.groupId);
                                if (debugMode) {
                                    Log.i("HelloHaylou", "statusBarNotification notificationGroupEntry: " + groupEntry);
                                }
                                boolean validObject;
                                // The trigger action arms a rule only for its own trigger, and
                                // REPEAT arms any rule with one of the three. A rule with the
                                // screen-off option is valid only while the screen is off or
                                // locked.
                                if (action.equals("android.bluetooth.device.action.ACL_CONNECTED") && groupEntry.isConnecting()
                                        || action.equals("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_IMMEDIATE")
                                            && groupEntry.isImmediate()
                                        || action.equals("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM")
                                            && groupEntry.isReminder()
                                        || action.equals("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REPEAT")
                                            && (groupEntry.isConnecting() || groupEntry.isImmediate() || groupEntry.isReminder())) {
                                    boolean screenOff = groupEntry.isScreenOff();
                                    if (screenOff) {
                                        screenActive = isScreenActiveUnlocked(screenActive);
                                    }
                                    validObject = !screenOff || !screenActive;
                                } else {
                                    validObject = false;
                                }
                                // Ongoing notifications need a rule that accepts ongoing ones.
                                if (validObject && statusBarNotification.isOngoing() && !groupEntry.isOngoing()) {
                                    validObject = false;
                                }
                                // Rules that are not monitoring are skipped entirely and take no
                                // part in the competition below.
                                if (validObject && groupEntry.isMonitoring()) {
                                    String entryText;
                                    String cleanTitle;
                                    // Runs of whitespace, newlines included, become single spaces
                                    // in the title.
                                    if (!title.isEmpty()) {
                                        cleanTitle = whitespacePattern.matcher(title).replaceAll(" ").trim();
                                    } else {
                                        cleanTitle = "";
                                    }
                                    String shownTitle;
                                    if (groupEntry.isTextTitle()) {
                                        shownTitle = cleanTitle;
                                    } else {
                                        shownTitle = "";
                                    }
                                    PackageGroupState packageState = packageStates.get(packageName);
                                    boolean showAll;
                                    // Single-entry mode is every display setting except ALL, and
                                    // except AUTO on an ACL connect. In it, a group summary is
                                    // dropped when the package also has individual notifications.
                                    if (groupEntry.getGroupDisplayEnum() != NotificationGroupEntity.GroupDisplay.ALL
                                            && (groupEntry.getGroupDisplayEnum() != NotificationGroupEntity.GroupDisplay.AUTO
                                                || !action.equals("android.bluetooth.device.action.ACL_CONNECTED"))) {
                                        if (packageState != null && packageState.getGroupSummaryMessagingStyle()
                                                ? isGroupSummary && packageState.getIndividual()
                                                : isGroupSummary && packageState != null && packageState.getIndividual()) {
                                            validObject = false;
                                        }
                                        showAll = false;
                                    } else {
                                        // In show-all mode, an individual notification is normally
                                        // dropped when a summary exists, so the summary is kept.
                                        // With an InboxStyle summary the rule's text option
                                        // decides: the content option drops children, the
                                        // big-content option drops the summary when children
                                        // exist, and otherwise children are dropped.
                                        if (packageState != null && packageState.getGroupSummaryMessagingStyle()
                                                ? groupEntry.isTextContent() ? !isGroupSummary && packageState.getGroupSummary()
                                                    : groupEntry.isTextBigContent() ? isGroupSummary && packageState.getIndividual()
                                                    : !isGroupSummary && packageState.getGroupSummary()
                                                : !isGroupSummary && packageState != null && packageState.getGroupSummary()) {
                                            validObject = false;
                                        }
                                        showAll = true;
                                    }
                                    if (validObject) {
                                        String content = "";
                                        if (showAll) {
                                            // Show-all content prefers text lines, then messaging
                                            // bundles, then a single text field. Order ordinal 0
                                            // takes lines first to last and ordinal 1 last to
                                            // first, each followed by SEPARATOR_NEW_LINE. Example:
                                            // lines a and b in ordinal 1 give b, separator, a,
                                            // separator.
                                            if (textLines != null) {
                                                if (groupEntry.getGroupDisplayEnum() != NotificationGroupEntity.GroupDisplay.ALL
                                                        && (groupEntry.getGroupDisplayEnum() != NotificationGroupEntity.GroupDisplay.AUTO
                                                            || !action.equals("android.bluetooth.device.action.ACL_CONNECTED"))) {
                                                    int ordinal = groupEntry.getGroupOrderEnum().ordinal();
                                                    if (ordinal == 0) {
                                                        content = textLines[0] + deviceMode.SEPARATOR_NEW_LINE;
                                                    } else if (ordinal == 1) {
                                                        content = textLines[textLines.length - 1] + deviceMode.SEPARATOR_NEW_LINE;
                                                    }
                                                } else {
                                                    int ordinal = groupEntry.getGroupOrderEnum().ordinal();
                                                    if (ordinal == 0) {
                                                        for (CharSequence line : textLines) {
                                                            content = content + line + deviceMode.SEPARATOR_NEW_LINE;
                                                        }
                                                    } else if (ordinal == 1) {
                                                        for (int index = textLines.length - 1; index >= 0; index--) {
                                                            content = content + textLines[index] + deviceMode.SEPARATOR_NEW_LINE;
                                                        }
                                                    }
                                                }
                                            } else if (messages != null && messages instanceof Parcelable[]
                                                    && ((Parcelable[]) messages).length > 0) {
                                                // Each message bundle contributes its text entry;
                                                // bundles without one are skipped.
                                                Parcelable[] parcelables = (Parcelable[]) messages;
                                                if (groupEntry.getGroupDisplayEnum() != NotificationGroupEntity.GroupDisplay.ALL
                                                        && (groupEntry.getGroupDisplayEnum() != NotificationGroupEntity.GroupDisplay.AUTO
                                                            || !action.equals("android.bluetooth.device.action.ACL_CONNECTED"))) {
                                                    int ordinal = groupEntry.getGroupOrderEnum().ordinal();
                                                    if (ordinal == 0) {
                                                        Object messageText = ((Bundle) parcelables[0]).get("text");
                                                        if (messageText != null) {
                                                            content = messageText.toString() + deviceMode.SEPARATOR_NEW_LINE;
                                                        }
                                                    } else if (ordinal == 1) {
                                                        Object messageText = ((Bundle) parcelables[parcelables.length - 1]).get("text");
                                                        if (messageText != null) {
                                                            content = messageText.toString() + deviceMode.SEPARATOR_NEW_LINE;
                                                        }
                                                    }
                                                } else {
                                                    int ordinal = groupEntry.getGroupOrderEnum().ordinal();
                                                    if (ordinal == 0) {
                                                        for (Parcelable parcelable : parcelables) {
                                                            Object messageText = ((Bundle) parcelable).get("text");
                                                            if (messageText != null) {
                                                                content = content + messageText.toString() + deviceMode.SEPARATOR_NEW_LINE;
                                                            }
                                                        }
                                                    } else if (ordinal == 1) {
                                                        for (int index = parcelables.length - 1; index >= 0; index--) {
                                                            Object messageText = ((Bundle) parcelables[index]).get("text");
                                                            if (messageText != null) {
                                                                content = content + messageText.toString() + deviceMode.SEPARATOR_NEW_LINE;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (!groupEntry.isTextContent()) {
                                                // Without lines or messages, content is one text
                                                // field. Big text is tried first unless the content
                                                // option is on, which tries text first.
                                                if (groupEntry.isTextBigContent()) {
                                                    if (!bigText.isEmpty()) {
                                                        content = ChartMath.concat("", bigText);
                                                    } else if (!text.isEmpty()) {
                                                        content = ChartMath.concat("", text);
                                                    }
                                                } else if (!bigText.isEmpty()) {
                                                    content = ChartMath.concat("", bigText);
                                                } else if (!text.isEmpty()) {
                                                    content = ChartMath.concat("", text);
                                                }
                                            } else if (!text.isEmpty()) {
                                                content = ChartMath.concat("", text);
                                            } else if (!bigText.isEmpty()) {
                                                content = ChartMath.concat("", bigText);
                                            }
                                        } else if (text.isEmpty() && bigText.isEmpty()) {
                                            // In single-entry mode the text or big text fields
                                            // win. Only when both are empty is one line or message
                                            // taken: the first for ordinal 0, the last for ordinal
                                            // 1.
                                            if (textLines != null && textLines.length > 0) {
                                                int ordinal = groupEntry.getGroupOrderEnum().ordinal();
                                                if (ordinal == 0) {
                                                    content = textLines[0] + deviceMode.SEPARATOR_NEW_LINE;
                                                } else if (ordinal == 1) {
                                                    content = textLines[textLines.length - 1] + deviceMode.SEPARATOR_NEW_LINE;
                                                }
                                            } else if (messages != null && messages instanceof Parcelable[]) {
                                                Parcelable[] parcelables = (Parcelable[]) messages;
                                                if (parcelables.length > 0 && parcelables.length > 0) {
                                                    int ordinal = groupEntry.getGroupOrderEnum().ordinal();
                                                    if (ordinal != 0) {
                                                        Object messageText;
                                                        if (ordinal == 1
                                                                && (messageText = ((Bundle) parcelables[parcelables.length - 1]).get("text")) != null) {
                                                            content = messageText.toString() + deviceMode.SEPARATOR_NEW_LINE;
                                                        }
                                                    } else {
                                                        Object messageText = ((Bundle) parcelables[0]).get("text");
                                                        if (messageText != null) {
                                                            content = messageText.toString() + deviceMode.SEPARATOR_NEW_LINE;
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (groupEntry.isTextContent()) {
                                            if (!text.isEmpty()) {
                                                content = ChartMath.concat("", text);
                                            } else if (!bigText.isEmpty()) {
                                                content = ChartMath.concat("", bigText);
                                            }
                                        } else if (groupEntry.isTextBigContent()) {
                                            if (!bigText.isEmpty()) {
                                                content = ChartMath.concat("", bigText);
                                            } else if (!text.isEmpty()) {
                                                content = ChartMath.concat("", text);
                                            }
                                        } else if (!text.isEmpty()) {
                                            content = ChartMath.concat("", text);
                                        } else if (!bigText.isEmpty()) {
                                            content = ChartMath.concat("", bigText);
                                        }
                                        // filterSource always carries the cleaned title for
                                        // filtering. displayText carries the title only with the
                                        // title option and the content only with a content option.
                                        String filterSource = ChartMath.concat3(cleanTitle, "@%TEXT_SEPARATOR%@", content);
                                        String displayText = ChartMath.concat(shownTitle, "@%TEXT_SEPARATOR%@");
                                        if (groupEntry.isTextContent() || groupEntry.isTextBigContent()) {
                                            displayText = ChartMath.concat(displayText, content);
                                        }
                                        // Filtering sees whitespace collapsed to single spaces, so
                                        // a line break in the content cannot split a filter
                                        // phrase.
                                        String filterText = whitespacePattern.matcher(filterSource).replaceAll(" ").trim();
                                        String formattedText;
                                        // With native newline support, runs of two or more
                                        // newlines become SEPARATOR_NEW_LINE and single newlines
                                        // stay. Without it, runs shrink to one newline and then
                                        // every newline becomes SEPARATOR_NEW_LINE. Example: a,
                                        // three newlines, b, one newline, c gives a, separator, b,
                                        // newline, c in the first case and a, separator, b,
                                        // separator, c in the second.
                                        if (deviceMode.isNewLineSeparatorSupported()) {
                                            String withoutControlChars = controlCharPattern.matcher(displayText).replaceAll(" ");
                                            formattedText = blankLinePattern.matcher(withoutControlChars).replaceAll(deviceMode.SEPARATOR_NEW_LINE).trim();
                                        } else {
                                            String withoutControlChars = controlCharPattern.matcher(displayText).replaceAll(" ");
                                            String singleLines = blankLinePattern.matcher(withoutControlChars).replaceAll("\n");
                                            formattedText = newlinePattern.matcher(singleLines).replaceAll(deviceMode.SEPARATOR_NEW_LINE).trim();
                                        }
                                        // Corrections apply to the formatted text only after the
                                        // filter passes; a failing filter invalidates the rule for
                                        // this notification.
                                        if (passesFilter(groupEntry, filterText)) {
                                            entryText = getCorrectedText(formattedText, groupEntry, correctionStore.get(groupEntry.getId()));
                                        } else {
                                            entryText = null;
                                            validObject = false;
                                        }
                                    } else {
                                        entryText = null;
                                    }
                                    if (validObject) {
                                        if (!groupEntry.isFilter() || (!groupEntry.isFilterTitle() && !groupEntry.isFilterContent())) {
                                            // An unfiltered group yields to a filtering group of the same package.
                                            boolean isFilterGroup = false;
                                            Iterator<RuleEntry> iterator = entriesMap2.keySet().iterator();
                                            while (iterator.hasNext()) {
                                                RuleEntry otherPackage = iterator.next();
                                                if (groupPackage.packageName.equals(otherPackage.packageName)) {
                                                    NotificationGroupEntity otherEntry = groupEntryStore.get(otherPackage.groupId);
                                                    if (otherEntry != null && otherEntry.isFilter()
                                                            && (otherEntry.isFilterTitle() || otherEntry.isFilterContent())) {
                                                        isFilterGroup = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (isFilterGroup) {
                                                continue;
                                            }
                                        } else {
                                            // A filtering rule that passes removes the same
                                            // package's unfiltered rules already collected for
                                            // this notification. Together with the skip above, the
                                            // result does not depend on the order of the rules.
                                            Iterator<RuleEntry> iterator = entriesMap2.keySet().iterator();
                                            while (iterator.hasNext()) {
                                                RuleEntry otherPackage = iterator.next();
                                                if (groupPackage.packageName.equals(otherPackage.packageName)) {
                                                    NotificationGroupEntity otherEntry = groupEntryStore.get(otherPackage.groupId);
                                                    if (otherEntry != null && (!otherEntry.isFilter()
                                                            || !otherEntry.isFilterTitle() && !otherEntry.isFilterContent())) {
                                                        iterator.remove();
                                                    }
                                                }
                                            }
                                        }
                                        if (entryText != null) {
                                            entriesMap2.put(groupPackage, entryText);
                                        }
                                    }
                                }
                            }
                            // Each winning rule's text becomes a NotificationEntry. A rule with a
                            // repeat value above 0 keeps it only while isRepeatAllowed accepts the
                            // entry's content key.
                            for (RuleEntry groupPackage : entriesMap2.keySet()) {
                                String entryText = entriesMap2.get(groupPackage);
                                NotificationEntry notificationEntry = new NotificationEntry(entryText, statusBarNotification);
                                NotificationGroupEntity groupEntry = groupEntryStore.get(groupPackage.groupId);
                                if (groupEntry.getRepeat() <= 0 || isRepeatAllowed(NotificationEntry.getNotificationId(notificationEntry), groupEntry)) {
                                    List<NotificationEntry> entries = entriesMap.get(groupPackage);
                                    if (entries == null) {
                                        entries = new ArrayList<>();
                                        entriesMap.put(groupPackage, entries);
                                    }
                                    // ALL, and AUTO on an ACL connect, collect every notification;
                                    // other modes keep only the first per rule in scan order.
                                    if (groupEntry.getGroupDisplayEnum() == NotificationGroupEntity.GroupDisplay.ALL
                                            || groupEntry.getGroupDisplayEnum() == NotificationGroupEntity.GroupDisplay.AUTO
                                                && action.equals("android.bluetooth.device.action.ACL_CONNECTED")
                                            || entries.isEmpty()) {
                                        entries.add(notificationEntry);
                                    }
                                }
                            }
                        } else if ((!statusBarNotification.isOngoing() || packageName.equals(getPackageName()))
                                && isNotificationRelevant(statusBarNotification, packageName)) {
                            // Packages without rules get here only when the notification is
                            // relevant and not ongoing, though this app's own may be ongoing. On
                            // IMMEDIATE each package is throttled by the 4-second cooldown.
                            boolean validObject;
                            if (action.equals("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_IMMEDIATE")) {
                                validObject = isCooldownElapsed(packageName);
                            } else {
                                validObject = true;
                            }
                            if (validObject) {
                                PackageGroupState packageState = packageStates.get(packageName);
                                // A summary is skipped when the package also has individual
                                // notifications.
                                if (isGroupSummary && packageState != null && packageState.getIndividual()) {
                                    validObject = false;
                                }
                            }
                            if (validObject) {
                                if (packageName.equals(getPackageName())) {
                                    if (statusBarNotification.getTag() != null) {
                                        // This app's battery alarm notification, with that tag and
                                        // id 9000, becomes a synthetic rule under group id -1
                                        // outside the reminder action, provided the battery alarm
                                        // is on. It goes into groupEntryStore so the sending loop
                                        // below finds it, and its text has no marker, so it is
                                        // shown as content only.
                                        if (statusBarNotification.getTag().equals("hu.example.haylou.hello.action.BATTERY_ALARM")
                                                && statusBarNotification.getId() == 9000
                                                && !action.equals("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM")) {
                                            if (prefService.isBatteryAlarmEnabled()) {
                                                String batteryText = getApplicationContext().getString(R.string.connected_battery_alert, Integer.valueOf(prefService.getBatteryAlarmLevel()));
                                                groupEntryStore.put(-1L, new NotificationGroupEntity("Hello Haylou", true, alertName, true, false, true, true,
                                                        true, 0, 0, 0, true, true, false, false, false, 0, false,
                                                        NotificationGroupEntity.GroupDisplay.AUTO, NotificationGroupEntity.GroupOrder.NORMAL,
                                                        true, true, false, false, false, false, "", "",
                                                        false, false, false, false, 0));
                                                RuleEntry batteryPackage = new RuleEntry(-1L, getPackageName());
                                                NotificationEntry notificationEntry = new NotificationEntry(batteryText, statusBarNotification);
                                                List<NotificationEntry> entries = new ArrayList<>(1);
                                                entries.add(notificationEntry);
                                                entriesMap.put(batteryPackage, entries);
                                            }
                                        } else if (statusBarNotification.getTag().equals("CHANNEL_ID_NOTIFICATION_CALL")) {
                                            // The text goes before the marker and the title after,
                                            // so buildNotificationText shows the text in the title
                                            // slot and the title as content. An empty text splits
                                            // into an empty first part and leaves the title slot
                                            // blank.
                                            String callText = text + "@%TEXT_SEPARATOR%@" + title;
                                            // Group id -2 sends with the caller-names alert action
                                            // rather than the battery group's alert.
                                            groupEntryStore.put(-2L, new NotificationGroupEntity("Hello Haylou", true, callerNamesAlert, false, false, true, true,
                                                    true, 0, 0, 0, true, true, true, false, false, 0, false,
                                                    NotificationGroupEntity.GroupDisplay.AUTO, NotificationGroupEntity.GroupOrder.NORMAL,
                                                    true, true, false, false, false, false, "", "", false, false,
                                                    false, false, 0));
                                            RuleEntry callPackage = new RuleEntry(-2L, getPackageName());
                                            NotificationEntry notificationEntry = new NotificationEntry(callText, statusBarNotification);
                                            List<NotificationEntry> entries = new ArrayList<>(1);
                                            entries.add(notificationEntry);
                                            entriesMap.put(callPackage, entries);
                                        }
                                    }
                                } else if (!packageName.equals("com.android.server.telecom")) {
                                    // With caller names on, contacts notifications that are not
                                    // ongoing add their title, dialer notifications add their
                                    // text, and telecom ones add their title. Each also adds its
                                    // text lines.
                                    if (!packageName.equals("com.android.dialer")
                                            && !packageName.equals("com.google.android.dialer")) {
                                        if (packageName.equals("com.android.contacts") && !statusBarNotification.isOngoing()
                                                && callerNamesEnabled && !title.isEmpty()) {
                                            contactList.add(title);
                                            if (textLines != null && textLines.length > 0) {
                                                for (CharSequence line : textLines) {
                                                    contactList.add(line.toString());
                                                }
                                            }
                                        }
                                    } else if (callerNamesEnabled && !text.isEmpty()) {
                                        contactList.add(text);
                                        if (textLines != null && textLines.length > 0) {
                                            for (CharSequence line : textLines) {
                                                contactList.add(line.toString());
                                            }
                                        }
                                    }
                                } else if (callerNamesEnabled && !title.isEmpty()) {
                                    contactList.add(title);
                                    if (textLines != null && textLines.length > 0) {
                                        for (CharSequence line : textLines) {
                                            contactList.add(line.toString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            packageStates.clear();
        } else {
            // Disconnected, nothing can be read, so only the error toast is shown; the
            // caller-names and alert steps below find empty collections.
            showErrorToast();
        }
        System.currentTimeMillis();
        if (!contactList.isEmpty()) {
            Intent contactIntent = new Intent(this, MiBandIntentService.class);
            // Matches buildNotificationText's title, content and label layout with an empty title:
            // the names, each followed by the line separator, form the content, and the
            // home_screen_device_name string forms the label. Example: names Ann and Bob give
            // separator, Ann, newline separator, Bob, newline separator, separator, device name,
            // separator.
            String contactText = DeviceCapabilities.EMPTY_SEPARATOR;
            int size = contactList.size();
            for (int index = 0; index < size; index++) {
                contactText = ChartMath.builder(contactText).append(contactList.get(index)).append(deviceMode.SEPARATOR_NEW_LINE).toString();
            }
            String[] textArray = {ChartMath.builder(contactText).append(DeviceCapabilities.EMPTY_SEPARATOR)
                    .append(getString(R.string.home_screen_device_name)).append(DeviceCapabilities.EMPTY_SEPARATOR).toString()};
            contactIntent.setAction(callerNamesAlert);
            contactIntent.putExtra("hu.selronia.mibandage.extra.TEXT_ARRAY", textArray);
            MiBandIntentService.startServiceOrForegroundService(this, contactIntent);
        }
        if (!entriesMap.isEmpty()) {
            // Several RuleEntries can share one group, so entries are grouped by group. Each group
            // gets one alert whose TEXT_ARRAY holds one buildNotificationText string per entry and
            // whose NOTIFICATION_IDS holds the matching content keys in the same order.
            Map<NotificationGroupEntity, Integer> groupCounts = new HashMap<>();
            Map<NotificationGroupEntity, Integer> groupSizes = new HashMap<>();
            Map<NotificationGroupEntity, List<String>> firstTexts = new HashMap<>();
            Set<RuleEntry> seenPackages = new HashSet<>();
            Map<NotificationGroupEntity, List<String>> packageTexts = new HashMap<>();
            Map<NotificationGroupEntity, List<String>> groupTexts = new HashMap<>();
            Map<NotificationGroupEntity, List<String>> groupIds = new HashMap<>();
            for (RuleEntry groupPackage : entriesMap.keySet()) {
                NotificationGroupEntity groupEntry = groupEntryStore.get(groupPackage.groupId);
                Integer count = groupCounts.get(groupEntry);
                // Counts how many rules of the group produced entries; it also serves as the set
                // of groups to send.
                groupCounts.put(groupEntry, count == null ? 1 : count.intValue() + 1);
                int size = entriesMap.get(groupPackage).size();
                Integer previousSize = groupSizes.get(groupEntry);
                if (previousSize != null) {
                    size += previousSize.intValue();
                }
                groupSizes.put(groupEntry, size);
                List<String> texts = groupTexts.get(groupEntry);
                List<String> ids = groupIds.get(groupEntry);
                if (texts == null) {
                    texts = new ArrayList<>();
                    groupTexts.put(groupEntry, texts);
                }
                if (ids == null) {
                    ids = new ArrayList<>();
                    groupIds.put(groupEntry, ids);
                }
                List<NotificationEntry> entries = entriesMap.get(groupPackage);
                for (int index = 0; index < entries.size(); index++) {
                    NotificationEntry notificationEntry = entries.get(index);
                    // Each entry's text is split at the marker so buildNotificationText sees title
                    // and content separately. The RuleEntry supplies the package for the app
                    // label.
                    texts.add(buildNotificationText(this, deviceMode, NotificationEntry.getText(notificationEntry).split("@%TEXT_SEPARATOR%@"), groupEntry, groupPackage));
                    ids.add(NotificationEntry.getNotificationId(notificationEntry));
                    if (!firstTexts.containsKey(groupEntry)) {
                        firstTexts.put(groupEntry, new ArrayList<>(texts));
                    }
                    if (!seenPackages.contains(groupPackage)) {
                        seenPackages.add(groupPackage);
                        packageTexts.put(groupEntry, new ArrayList<>(texts));
                    }
                }
            }
            boolean wakeLockAcquired = false;
            for (NotificationGroupEntity groupEntry : groupCounts.keySet()) {
                Intent alertIntent = new Intent(this, MiBandIntentService.class);
                // The group's stored alert name must be a MiBandAction constant, or valueOf
                // throws. The exception then leaves this method and reaches handleIntent's log
                // through the waiting future.
                alertIntent.setAction(MiBandIntentService.MiBandAction.valueOf(groupEntry.getAlert()).name());
                alertIntent.putExtra("hu.selronia.mibandage.extra.NOTIFICATION_GROUP_ENTRY", groupEntry);
                List<String> ids = groupIds.get(groupEntry);
                if (ids != null && !ids.isEmpty()) {
                    alertIntent.putExtra("hu.selronia.mibandage.extra.NOTIFICATION_IDS",
                            ids.toArray(new String[ids.size()]));
                }
                alertIntent.putExtra("hu.selronia.mibandage.extra.TEXT_ARRAY",
                        groupTexts.get(groupEntry).toArray(new String[0]));
                // At most one screen wake lock per run, taken for the first group that wants one.
                // Until then each group gets a 2-second wake lock from ChannelHelper, tagged with
                // MiBandIntentService's simple name; after it, none is taken.
                if (!wakeLockAcquired && groupEntry.isWakelock()) {
                    acquireWakeLock();
                    wakeLockAcquired = true;
                }
                if (!wakeLockAcquired) {
                    ChannelHelper.acquireWakeLock(getApplicationContext(), 2000L, MiBandIntentService.class.getSimpleName());
                }
                MiBandIntentService.startServiceOrForegroundService(this, alertIntent);
            }
            groupCounts.clear();
            groupSizes.clear();
            firstTexts.clear();
            seenPackages.clear();
            packageTexts.clear();
            groupTexts.clear();
            groupIds.clear();
        }
        // Any caller-names or rule alert arms the reminder through startServiceSafely with
        // useForeground true. On API 26 and above this goes to the worker queue or
        // ForegroundIntentService rather than running inline on this executor.
        if (!contactList.isEmpty() || !entriesMap.isEmpty()) {
            Intent reminderSet = new Intent(AppContext.instance.getAppContext(), AndroidNotificationListenerService.class);
            reminderSet.setAction("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM_ON");
            startServiceSafely(AppContext.instance.getAppContext(), reminderSet, true);
        }
        // Clearing also drops the synthetic battery and call groups added during this run.
        groupEntryStore.clear();
        packageNotificationGroupMap.clear();
        correctionStore.clear();
        entriesMap.clear();
        entriesMap2.clear();
    }

    /**
     * Sends one posted notification into the IMMEDIATE pipeline. On API 28 and above, with a
     * worker and a connected listener, it posts a NotificationPostTask to the worker thread and
     * returns at once. Otherwise it calls handleIntent on the calling thread, and below API 28 it
     * always does so.
     */
    public final void showNotification(StatusBarNotification statusBarNotification) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            // Inline path: no worker, ForegroundIntentService already running, or the listener
            // disconnected.
            if (getServiceWorker() == null || ForegroundIntentService.isRunning || !listenerConnected) {
                boolean serviceStarted = false;
                try {
                    boolean idle;
                    try {
                        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                        // Idle means doze or a screen that is not interactive; a failure to query
                        // counts as not idle.
                        idle = powerManager.isDeviceIdleMode() || !powerManager.isInteractive();
                    } catch (Exception e) {
                        idle = false;
                    }
                    // While the device is idle the work runs in the foreground.
                    if (idle) {
                        serviceStarted = true;
                        startForegroundNotification();
                    }
                    handleIntent(new Intent("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_IMMEDIATE"),
                            statusBarNotification);
                } finally {
                    // The foreground notice is removed even when handleIntent throws.
                    if (serviceStarted) {
                        stopForeground(true);
                    }
                }
                return;
            }
            // A worker whose handler is not set yet drops the notification.
            Handler handler = serviceWorker.handler;
            if (handler != null) {
                handler.post(new NotificationPostTask(this, statusBarNotification));
            }
        } else {
            handleIntent(new Intent("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_IMMEDIATE"),
                    statusBarNotification);
        }
    }

    /**
     * Shows the service name with the disabled-access summary as a long toast. Posting to the main
     * looper is needed because processNotifications calls it from the database executor, which has
     * no looper.
     */
    public final void showErrorToast() {
        new Handler(getApplicationContext().getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                Toast.makeText(
                    AndroidNotificationListenerService.this.getApplicationContext(),
                    AndroidNotificationListenerService.this.getString(R.string.text_intent_service_name) +
                        " - " + AndroidNotificationListenerService.this.getString(R.string.notification_disabled_notification_summary),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Creates the notification channel and enters the foreground with notification id 9999, the id
     * that onNotificationPosted and isNotificationRelevant skip for this app. Callers pair it with
     * stopForeground(true), as onStartCommand and showNotification do.
     */
    public final void startForegroundNotification() {
        ChannelHelper.createChannel(this, "CHANNEL_ID_NOTIFICATION", 3, R.string.text_intent_service_name);
        NotificationBuilder builder = new NotificationBuilder(
            getApplicationContext(), "CHANNEL_ID_NOTIFICATION");
        builder.setFlag(16, true);
        builder.notification.icon = R.drawable.ic_launcher_mask_foreground;
        builder.setContentTitle(getString(R.string.text_intent_service_name));
        builder.setTicker(getString(R.string.text_intent_service_name));
        builder.priority = -1;
        builder.setFlag(8, true);
        builder.localOnly = true;
        builder.visibility = -1;
        builder.category = "service";
        builder.showWhen = false;
        builder.notification.vibrate = new long[0];
        startForeground(9999, builder.build());
    }

    /**
     * Decides from the stored counter for a content key. Repeat 0 allows always, repeat 1 only
     * while the counter is 0, and larger values while the counter is below repeat. A key without a
     * counter starts at 0, which every setting allows, and a null key is allowed. Example: repeat
     * 3 with counter 2 allows, and counter 3 refuses.
     */
    public boolean isRepeatAllowed(
            String notificationId, NotificationGroupEntity notificationGroupEntry) {
        if (notificationId != null) {
            NotificationCounter counter = notificationCounters.get(notificationId);
            if (counter == null) {
                counter = new NotificationCounter(System.currentTimeMillis());
            }
            if (notificationGroupEntry.getRepeat() != 0) {
                if (notificationGroupEntry.getRepeat() == 1) {
                    return counter.counter == 0;
                } else {
                    if (counter.counter == 0 || counter.counter < notificationGroupEntry.getRepeat()) {
                        return true;
                    }
                    return false;
                }
            } else {
                return true;
            }
        }
        return true;
    }

    // ---- the names the newer code reaches the listener by ----

    public static void startCommand(Context context, Intent intent, boolean useForeground) {
        // Same routing and foreground rules as startServiceSafely.
        startServiceSafely(context, intent, useForeground);
    }

    public static void enqueueWork(Context context, Intent intent, boolean useForeground) {
        // Same routing and foreground rules as startServiceSafely.
        startServiceSafely(context, intent, useForeground);
    }

    public static void forwardIntent(Context context, Intent intent, boolean useForeground) {
        // Same routing and foreground rules as startServiceSafely.
        startServiceSafely(context, intent, useForeground);
    }

    /** An intent (with the notification it is about, if any) handled by the running listener. */
    public static void processNotification(Intent intent, StatusBarNotification statusBarNotification) {
        // Reads the volatile instance once, so a concurrent destroy between the null check and the
        // call cannot null it out; with no running service the intent is dropped.
        AndroidNotificationListenerService service = instance;
        if (service != null) {
            service.handleIntent(intent, statusBarNotification);
        }
    }

    /** The watch's link changed: the listener's ongoing notification shows it. */
    public static void updateMediaController(Context context, AppPreferences preferenceStore) {
        // Broadcasts only when the ongoing notification is enabled in the given or default store.
        sendOngoingUpdate(context, preferenceStore);
    }

    public static AndroidNotificationListenerService getRunningService() {
        return instance;
    }

    public static Handler getMainHandler() {
        return AppContext.instance.mainHandler;
    }

    /** The worker's handler, or the main one while the listener has no worker. */
    public static Handler getHandler() {
        // Reads the worker once, so the null check and the handler access see the same object.
        ServiceWorker worker = getServiceWorker();
        return worker != null ? worker.handler : getMainHandler();
    }

    public static android.os.HandlerThread getWorkerThread() {
        // Null when there is no worker; unlike getHandler there is no main-thread fallback.
        ServiceWorker worker = getServiceWorker();
        return worker != null ? worker.thread : null;
    }

    public static boolean isEnabled() {
        // Reports notification access only, not whether the listener is connected.
        return isNotificationAccessGranted();
    }

    /** Asks whether the listener runs; the receiver has it bound again when it does not. */
    public static void ensureRunning(Context context) {
        requestListenerCheck(context);
    }

    public static void connect(Context context) {
        // Same check request as ensureRunning.
        requestListenerCheck(context);
    }

    public static void checkListenerService(Context context) {
        requestListenerCheck(context);
    }

    public static boolean matchesFilter(NotificationGroupEntity ruleEntry, String titleAndContent) {
        // Same result as passesFilter for the same rule and text.
        return passesFilter(ruleEntry, titleAndContent);
    }

    public static String applyCorrections(String titleAndContent, NotificationGroupEntity ruleEntry,
            List<NotificationCorrectionEntity> corrections) {
        // Same result as getCorrectedText, including the loss of the marker when the content is
        // empty.
        return getCorrectedText(titleAndContent, ruleEntry, corrections);
    }

    public static String buildText(Context context, DeviceCapabilities deviceMode, String[] texts,
            NotificationGroupEntity ruleEntry, RuleEntry notificationGroupPackage) {
        // Same three-slot text as buildNotificationText.
        return buildNotificationText(context, deviceMode, texts, ruleEntry, notificationGroupPackage);
    }
}
