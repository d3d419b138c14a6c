/*
 * Handles actions sent by the wearable and by system events: touch gestures that answer, end or
 * mute calls, toggle the ringer or torch, ring the phone so it can be found, and control media
 * playback, plus phone battery alerts, Bluetooth disconnect alerts and do-not-disturb schedules.
 * Callers build an Intent carrying one of the action strings and pass it to startServiceSafely.
 * That method picks plain startService, a worker queue, a broadcast relay or a foreground service,
 * depending on API level and on what is running. onHandleIntent then passes the intent to
 * handleIntent, which switches on the action while holding the class lock. Call handling shares
 * static PendingIntents and a saved ringer snapshot with other classes, so saveRingerMode must run
 * before restoreRingerMode can undo anything. Vibrations, ringtones and volume ramps run on
 * short-lived HandlerThreads so the locked handler can return, and the battery and schedule cases
 * re-arm exact alarms aimed at AndroidBroadcastReceiver.
 */
package hu.selronia.haylou.hello;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import app.device.AppContext;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import hu.selronia.tibowa.ui.call.TouchCallActivity;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.core.app.NotificationManagerCompat;
import unnamed.ChannelHelper;
import unnamed.ColorParser;
import app.device.DeviceService;
import app.device.DeviceCapabilities;
import androidx.core.content.ContextCompat;
import unnamed.MediaRefreshTask;
import unnamed.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.NotificationSnapshotTask;
import app.device.AppPreferences;
import androidx.core.app.RemoteInput;
import hu.selronia.tibowa.db.DndEntity;

import unnamed.ToastRunnable;

/**
 * Extends IntentService, so each delivered intent runs on the service's own worker thread in
 * arrival order. Nearly every member is static, so receivers and other services can call it
 * without an instance.
 */
public class DeviceIntentService extends IntentService {

    /**
     * Sent by the answer touch when set, then cleared through clearCallState so the same call is
     * not answered twice.
     */
    public static PendingIntent answerCallIntent;

    /**
     * The find-phone ringtone while it plays. It is volatile because the find-phone HandlerThread
     * writes it while the stop action and release read it from other threads. While it is
     * non-null, a new find-phone request is turned into a stop request.
     */
    public static volatile Ringtone ringtone;

    /**
     * Sent by the end-call touch when the call cannot be ended directly. clearCallState drops it
     * together with the answer intent.
     */
    public static PendingIntent rejectCallIntent;

    /**
     * Reset to false by clearCallState; nothing else in this class sets it.
     */
    public static boolean callHandled;

    // ringer mode saved before muting, -1 when nothing is saved
    public static int ringerMode = -1;

    /**
     * Whether the ring stream was muted when saveRingerMode ran. It is captured only on API 23 and
     * later and otherwise stays false; restoreRingerMode reads it to decide whether to unmute the
     * stream.
     */
    public static boolean streamMuted;

    /**
     * Torch state as last set by the flashlight touch, not read back from the camera. If another
     * app changes the torch, the next touch still sends whatever state this flag implies.
     */
    public static boolean torchOn;

    /**
     * Ends a call alert. It drops the stored answer and reject intents first, so a late touch
     * cannot act on the finished call, then asks MiBandIntentService to stop showing the call
     * text.
     */
    public static final Runnable callAlertStopRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceIntentService.clearCallState();
            Intent intent = new Intent(AppContext.instance, MiBandIntentService.class);
            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
            MiBandIntentService.startServiceOrForegroundService(AppContext.instance, intent);
        }
    };

    /**
     * The name passed to IntentService becomes the name of its worker thread.
     */
    public DeviceIntentService() {
        super(DeviceIntentService.class.getName());
    }

    /**
     * Takes a snapshot of the ringer before a mute triggered from the wearable. Storing the
     * current mode (0 silent, 1 vibrate, 2 normal) also marks the snapshot as present, because
     * ringerMode is no longer -1. A second call overwrites the first, so calling it again after
     * muting would save the muted state.
     */
    public static void saveRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        ringerMode = audioManager.getRingerMode();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            streamMuted = audioManager.isStreamMute(AudioManager.STREAM_RING);
        }
    }

    /**
     * Forgets the current call. With both PendingIntents null, answer and end touches fall back to
     * the telephony and telecom APIs until new intents are stored.
     */
    public static void clearCallState() {
        callHandled = false;
        answerCallIntent = null;
        rejectCallIntent = null;
    }

    /**
     * Undoes saveRingerMode once. It does nothing while ringerMode is -1, and afterwards it always
     * resets both saved values, even when the platform refused the change, so a second call is a
     * no-op.
     */
    public static void restoreRingerMode(Context context) {
        if (ringerMode > -1) {
            AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                // Stream 2 is STREAM_RING and 100 is ADJUST_UNMUTE. The ring stream is unmuted
                // only if it was unmuted at save time and is muted now, so a mute the user had
                // already set stays in place.
                if (sdkInt >= 23 && !streamMuted && audioManager.isStreamMute(2) != streamMuted) {
                    audioManager.adjustStreamVolume(2, 100, 0);
                }
                // The ringer mode is written only when it differs from the saved one. Below API 23
                // the ring stream is first unmuted with the older setStreamMute call, so the
                // restored mode can be heard.
                if (audioManager.getRingerMode() != ringerMode) {
                    if (sdkInt < 23) {
                        audioManager.setStreamMute(2, false);
                    }
                    audioManager.setRingerMode(ringerMode);
                }
            } catch (SecurityException e) {
                // Moving the ringer into or out of silent can throw SecurityException without
                // do-not-disturb access. A long toast (length 1) is posted to the main looper,
                // since this may run on the worker thread.
                new Handler(AppContext.instance.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context.getApplicationContext(),
                                context.getString(R.string.app_name) + " - " + context.getString(R.string.ringer_mode_permission_required), 1).show();
                    }
                });
                AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_MI_BAND_TOUCH_RECOGNISED_CALL_MUTE_TOGGLE_FUNCTION",
                        e);
            }
            ringerMode = -1;
            streamMuted = false;
        }
    }

    /**
     * Queues the DND action for this service through startServiceSafely. handleIntent then
     * re-evaluates the active schedule and re-arms its next alarm.
     */
    public static void actionDnd(Context context) {
        Intent intent = new Intent(context, DeviceIntentService.class);
        intent.setAction("hu.example.haylou.hello.action.DND");
        startServiceSafely(context, intent);
    }

    // shows the notification of a rejected or ended call stored as "source|name|number"
    public static void showCallNotification(Context context, AppPreferences preferenceStore, SharedPreferences sharedPreferences) {
        // The colour preference is a name that ColorParser turns into the colour applied to the
        // notification below.
        String color = preferenceStore.getString("pref_foreground_service_nls_color", "color_notification");
        RemoteInput[] noInputs = null;
        // The stored call is removed before it is checked. Each stored call therefore yields at
        // most one notification even if building it fails later, and a call with nothing stored
        // does nothing.
        String string = sharedPreferences.getString("pref_incoming_call", null);
        sharedPreferences.edit().remove("pref_incoming_call").apply();
        if (string != null) {
            // Splits on a regex character class, because a bare '|' would be read as alternation.
            // Example: 'phone|Office|555' gives source 'phone', name 'Office' and number '555'.
            // 'phone|Office' gives an empty number, and a single field shows nothing.
            String[] split = string.split("[|]");
            if (split.length >= 2) {
                String source = split[0];
                String name = split[1];
                String number;
                if (split.length >= 3) {
                    number = split[2];
                } else {
                    number = "";
                }
                if (name == null) {
                    name = "";
                }
                // When the name is just the number, the number is dropped so the title does not
                // read '555 (555)'.
                if (name.equals(number)) {
                    number = "";
                }
                // Importance 4 is IMPORTANCE_HIGH for the call channel, so on API 26 and later
                // these notifications can appear as heads-up alerts.
                ChannelHelper.createNotificationChannel(context, "CHANNEL_ID_NOTIFICATION_CALL", 4, R.string.call_notification_channel);
                NotificationBuilder notificationBuilder = new NotificationBuilder(context, "CHANNEL_ID_NOTIFICATION_CALL");
                notificationBuilder.category = "reminder";
                notificationBuilder.notification.icon = R.drawable.ic_launcher_mask_foreground;
                notificationBuilder.color = ColorParser.parse(color);
                notificationBuilder.setContentTitle(!number.isEmpty() ? name + " (" + number + ")" : name);
                notificationBuilder.setContentText(context.getString(R.string.call_notification_text));
                Notification notification = notificationBuilder.notification;
                // On the platform Notification, defaults 6 asks for the default vibration and
                // lights, and flag 1 is FLAG_SHOW_LIGHTS.
                notification.defaults = 6;
                notification.flags |= 1;
                notificationBuilder.visibility = 1;
                notificationBuilder.localOnly = true;
                notificationBuilder.priority = 2;
                notificationBuilder.badgeIconType = 1;
                notificationBuilder.setTicker(context.getString(R.string.app_name));
                // Any source other than 'phone' is treated as a package name. Tapping opens that
                // app in a fresh task when it has a launcher entry; otherwise the notification has
                // no tap action.
                if (!source.equals("phone")) {
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(source);
                    if (launchIntentForPackage != null) {
                        // 32768 is FLAG_ACTIVITY_CLEAR_TASK, which only works together with
                        // 268435456, FLAG_ACTIVITY_NEW_TASK. NEW_TASK is also required to start an
                        // activity from a non-activity context.
                        launchIntentForPackage.addFlags(32768);
                        launchIntentForPackage.addFlags(268435456);
                        // Among PendingIntent flags, 268435456 is FLAG_CANCEL_CURRENT. An earlier
                        // matching PendingIntent with request code 0 is cancelled and replaced
                        // rather than reused with stale extras.
                        notificationBuilder.contentIntent = PendingIntent.getActivity(context, 0, launchIntentForPackage, 268435456 | PendingIntent.FLAG_IMMUTABLE);
                    }
                    // The tag is fixed and the id is derived from the number, so a later call from
                    // the same number replaces this notification instead of adding another.
                    NotificationManagerCompat.from(context).notify("CHANNEL_ID_NOTIFICATION_CALL", Math.abs(number.hashCode() + 8995), notificationBuilder.build());
                } else {
                    // For phone calls, tapping opens the call log through a VIEW of the calls
                    // directory type. A call-back action dials the number directly with
                    // ACTION_CALL, which needs the CALL_PHONE permission when it fires.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setType("vnd.android.cursor.dir/calls");
                    intent.addFlags(32768);
                    intent.addFlags(268435456);
                    notificationBuilder.contentIntent = PendingIntent.getActivity(context, 0, intent, 268435456 | PendingIntent.FLAG_IMMUTABLE);
                    Intent callIntent = new Intent("android.intent.action.CALL");
                    callIntent.addFlags(32768);
                    callIntent.addFlags(268435456);
                    callIntent.setData(Uri.parse("tel:" + number));
                    PendingIntent callPendingIntent = PendingIntent.getActivity(context, 0, callIntent, 268435456 | PendingIntent.FLAG_IMMUTABLE);
                    String string2 = context.getString(R.string.call_notification_call_back);
                    IconCompat icon = IconCompat.createWithResource(null, "", android.R.drawable.ic_menu_call);
                    Bundle extras = new Bundle();
                    CharSequence title = NotificationBuilder.limitCharSequenceLength(string2);
                    ArrayList<RemoteInput> dataOnlyInputs = new ArrayList<>();
                    ArrayList<RemoteInput> textInputs = new ArrayList<>();
                    // Both input lists are empty, so both arrays end up null and the call-back
                    // action carries no remote input.
                    RemoteInput[] dataOnlyInputArray = dataOnlyInputs.isEmpty() ? null : dataOnlyInputs.toArray(new RemoteInput[dataOnlyInputs.size()]);
                    RemoteInput[] textInputArray = !textInputs.isEmpty() ? textInputs.toArray(new RemoteInput[textInputs.size()]) : noInputs;
                    notificationBuilder.addAction(new NotificationAction(icon, title, callPendingIntent, extras, textInputArray, dataOnlyInputArray, true, 10, true, false));
                    NotificationManagerCompat.from(context).notify("CHANNEL_ID_NOTIFICATION_CALL", Math.abs(number.hashCode() + 8995), notificationBuilder.build());
                }
            }
        }
    }

    /**
     * Sends a full key press: a down event, then an up event one millisecond later, so receivers
     * acting on either edge see a complete click. The found session's controller gets the keys
     * when there is one; otherwise AudioManager routes them to the session the system treats as
     * current. Key codes used by callers: 126 play, 85 play/pause, 87 next, 88 previous.
     */
    public static void dispatchMediaKey(Context context, MusicState musicState, int keyCode) {
        MediaController controller = musicState.controller;
        long uptimeMillis = SystemClock.uptimeMillis() - 1L;
        // Action 0 is ACTION_DOWN and the later event's action 1 is ACTION_UP. Both use repeat
        // count 0.
        KeyEvent keyEvent = new KeyEvent(uptimeMillis, uptimeMillis, 0, keyCode, 0);
        if (controller != null) {
            controller.dispatchMediaButtonEvent(keyEvent);
        } else {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEvent);
        }
        long j = uptimeMillis + 1L;
        KeyEvent keyEvent2 = new KeyEvent(j, j, 1, keyCode, 0);
        if (controller != null) {
            controller.dispatchMediaButtonEvent(keyEvent2);
        } else {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEvent2);
        }
    }

    /**
     * Broadcast PendingIntent for the battery notification's dismiss action, handled by
     * AndroidBroadcastReceiver. With flags 0, an existing matching PendingIntent is returned as it
     * is.
     */
    public static PendingIntent getBatteryDismissIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
        intent.setAction("hu.selronia.tibowa.action.BATTERY_ALARM_DISMISS");
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, 0);
    }

    /**
     * Opens MainActivity with the battery settings action from the notification's settings button.
     * 268435456 is FLAG_CANCEL_CURRENT, so each call replaces the previous token.
     */
    public static PendingIntent getBatterySettingsIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("hu.sampleapps.haylou.hello.action.BATTERY_ALARM_SETTING");
        return PendingIntent.getActivity(context, 0, intent, 268435456);
    }

    /**
     * Wraps an equal intent on every call, so the result matches the one used earlier and
     * AlarmManager.cancel with it removes the pending battery alarm before a new one is set.
     */
    public static PendingIntent getBatteryPhoneAlarmIntent(Context context) {
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, buildBatteryPhoneIntent(context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Explicit broadcast to AndroidBroadcastReceiver. It serves as the battery alarm's payload and
     * is also sent at once by onDeviceConnected.
     */
    public static Intent buildBatteryPhoneIntent(Context context) {
        Intent intent = new Intent(context, AndroidBroadcastReceiver.class);
        intent.setAction("hu.selronia.tibowa.action.BATTERY_PHONE_CHANGED");
        return intent;
    }

    /**
     * Reminder alarm PendingIntent for AndroidBroadcastReceiver. FLAG_CANCEL_CURRENT cancels any
     * earlier token for the same intent and returns a new one.
     */
    public static PendingIntent getReminderAlarmIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
        intent.setAction("hu.selronia.tibowa.action.HAVE_NOTIF_REMINDER_ALARM");
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, 268435456 | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Chooses the music app to target: the stored package wins when it is non-empty; otherwise the
     * app that handles the main CATEGORY_APP_MUSIC selector is used. A match in package 'android'
     * is the system chooser, shown when several apps match and none is the default, so it counts
     * as no app and null is returned.
     */
    public static String getMusicPackage(Context context, AppPreferences preferenceStore) {
        String musicPackage = preferenceStore.getMusicPackage();
        if (musicPackage != null && !musicPackage.isEmpty()) {
            return musicPackage;
        }
        ComponentName resolveActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC").resolveActivity(context.getPackageManager());
        if (resolveActivity != null && !"android".equals(resolveActivity.getPackageName())) {
            return resolveActivity.getPackageName();
        }
        return null;
    }

    /**
     * Built with FLAG_CANCEL_CURRENT, so each call cancels the token held by an earlier DND alarm.
     * The DND handler cancels and re-arms in the same step.
     */
    public static PendingIntent getDndIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
        intent.setAction("hu.selronia.tibowa.action.DND");
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, 268435456 | PendingIntent.FLAG_IMMUTABLE);
    }

    // Finds the media session to control: the first playing one for "ACTIVE", otherwise the one of the given package
    public static MusicState getMusicState(Context context, AppPreferences preferenceStore, String musicPackage) {
        String packageName;
        String defaultPackage;
        // A null or empty request falls back to getMusicPackage, and that package is passed on as
        // defaultPackage. An explicit request, including 'ACTIVE', leaves defaultPackage null.
        // MusicState does not store this value.
        if (musicPackage == null || musicPackage.isEmpty()) {
            packageName = getMusicPackage(context, preferenceStore);
            defaultPackage = packageName;
        } else {
            packageName = musicPackage;
            defaultPackage = null;
        }
        // AudioManager's view of whether music plays is the fallback answer. It is replaced by the
        // session's playback state below when a matching session is found.
        boolean isMusicActive = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
        List<MediaController> activeSessions;
        try {
            // getActiveSessions only works while AndroidNotificationListenerService is an enabled
            // notification listener. Without that access it throws SecurityException, which the
            // catch below answers with a toast and an empty result.
            activeSessions = ((MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE)).getActiveSessions(new ComponentName(context, AndroidNotificationListenerService.class));
            // With no package to look for, nothing is matched. playbackActive then reports only
            // whether any session exists, and the controller stays null, so callers send keys
            // through AudioManager.
            if (packageName == null || packageName.isEmpty()) {
                return new MusicState(!activeSessions.isEmpty(), isMusicActive, defaultPackage, null, null);
            }
        } catch (SecurityException e) {
            new Handler(AppContext.instance.getMainLooper()).post(new ToastRunnable(context));
            AppContext.instance.logError("DeviceIntentService.getMusicState()", e);
            return new MusicState(false, isMusicActive, defaultPackage, null, null);
        } catch (Exception e) {
            AppContext.instance.logError("DeviceIntentService.getMusicState()", e);
            return new MusicState(false, isMusicActive, defaultPackage, null, null);
        }
        boolean sessionFound = false;
        MediaController mediaController = null;
        MediaController.TransportControls transportControls = null;
        try {
            int state = 0;
            // Walks the sessions in the order the system returns them and skips any without a
            // playback state. For 'ACTIVE' every session qualifies and the first one not in
            // STATE_ERROR (7) wins. For a named package the loop runs to the end, so the last
            // session of that package wins. Example: under 'ACTIVE', session A in error followed
            // by session B playing picks B; if all are in error, the last one stays chosen.
            Iterator<MediaController> iterator = activeSessions.iterator();
            while (iterator.hasNext()) {
                MediaController controller = iterator.next();
                if (controller.getPlaybackState() == null) {
                    continue;
                }
                boolean anyActive = packageName.equals("ACTIVE");
                if (!anyActive && !controller.getPackageName().equals(packageName)) {
                    continue;
                }
                state = controller.getPlaybackState().getState();
                // Reset for each candidate, so the returned controls always belong to the chosen
                // controller and never to an earlier one.
                transportControls = null;
                try {
                    // transport controls only for sessions handling transport controls but not media buttons
                    if ((controller.getFlags() & 1L) == 0L && (controller.getFlags() & 2L) > 0L) {
                        transportControls = controller.getTransportControls();
                    }
                } catch (SecurityException e) {
                    // If reading the flags or the controls fails, the candidate is returned at
                    // once. transportControls is still null at this point, so the caller falls
                    // back to key events.
                    new Handler(AppContext.instance.getMainLooper()).post(new ToastRunnable(context));
                    AppContext.instance.logError("DeviceIntentService.getMusicState()", e);
                    return new MusicState(true, isMusicActive, defaultPackage, controller, transportControls);
                } catch (Exception e) {
                    AppContext.instance.logError("DeviceIntentService.getMusicState()", e);
                    return new MusicState(true, isMusicActive, defaultPackage, controller, transportControls);
                }
                mediaController = controller;
                sessionFound = true;
                // any session not in error state ends the search for "ACTIVE"
                if (anyActive && state != 7) {
                    break;
                }
            }
            if (sessionFound) {
                // A found session's state overrides AudioManager: music counts as active unless
                // the state is NONE (0), STOPPED (1), PAUSED (2) or ERROR (7). Example: PLAYING
                // (3) or BUFFERING (6) gives true, PAUSED gives false.
                isMusicActive = state != 0 && state != 1 && state != 2 && state != 7;
            }
            // A single session from one specific package that is in error state is reported as no
            // session and no music, so play/pause treats it as nothing to control.
            if (activeSessions.size() == 1 && mediaController != null
                    && "com.google.android.apps.youtube.music".equals(mediaController.getPackageName())
                    && mediaController.getPlaybackState().getState() == 7) {
                return new MusicState(false, false, defaultPackage, null, null);
            }
        } catch (SecurityException e) {
            // A failure while walking the sessions keeps whatever was found so far; it is not
            // discarded.
            new Handler(AppContext.instance.getMainLooper()).post(new ToastRunnable(context));
            AppContext.instance.logError("DeviceIntentService.getMusicState()", e);
        } catch (Exception e) {
            AppContext.instance.logError("DeviceIntentService.getMusicState()", e);
        }
        return new MusicState(sessionFound, isMusicActive, defaultPackage, mediaController, transportControls);
    }

    /**
     * Runs one action to completion while holding the class lock, so worker-thread calls and any
     * direct callers never overlap. Work posted to HandlerThreads below runs after the lock is
     * released. A null intent or action is ignored. Any exception that escapes a case ends the
     * call through the outer catch, without logging.
     */
    public static void handleIntent(Context context, Intent intent) {
        // Action used for every plain text alert sent to the wearable through MiBandIntentService.
        MiBandIntentService.MiBandAction alertApp = MiBandIntentService.MiBandAction.ALERT_APP;
        synchronized (DeviceIntentService.class) {
            Context applicationContext = context.getApplicationContext();
            if (intent != null && intent.getAction() != null) {
                try {
                    AppPreferences preferenceStore = AppContext.instance.getPreferences();
                    SharedPreferences preferences = AppContext.instance.getPreferences(applicationContext);
                    DeviceService.getDeviceMode(preferences);
                    String action = intent.getAction();
                    // z labels the call for analytics. It stays true for a regular telephony call
                    // and becomes false only when a stored PendingIntent handled a call while the
                    // phone was not ringing.
                    boolean z = true;
                    switch (action) {
                        case "android.bluetooth.device.action.ACL_DISCONNECTED": {
                            // Disconnect alert. A null ringtone URI means no sound; with vibration
                            // also off, nothing happens beyond the optional wake lock.
                            String ringtoneUri = preferenceStore.getDisconnectedRingtone();
                            boolean vibrate = preferenceStore.isDisconnectedVibration();
                            if (preferenceStore.isDisconnectedWakelock()) {
                                // Wakes the screen for up to ten seconds before the alert starts.
                                acquireWakeLock(applicationContext);
                            }
                            if (!vibrate && ringtoneUri == null) {
                                return;
                            }
                            // A dedicated HandlerThread keeps the twelve-second alert off the
                            // service thread. The thread quits at the end of its runnable, so each
                            // disconnect creates and ends its own thread.
                            HandlerThread handlerThread = new HandlerThread("DeviceIntentService");
                            handlerThread.start();
                            new Handler(handlerThread.getLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Ringtone ringtone = null;
                                    Vibrator vibrator;
                                    if (vibrate) {
                                        vibrator = (Vibrator) applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
                                        if (vibrator.hasVibrator()) {
                                            // Pattern: wait 0, vibrate 1000 ms, pause 1000,
                                            // vibrate 750, pause 750, vibrate 500. Repeat index -1
                                            // plays it once.
                                            vibrator.vibrate(new long[]{0L, 1000L, 1000L, 750L, 750L, 500L}, -1);
                                        }
                                    } else {
                                        vibrator = null;
                                    }
                                    if (ringtoneUri != null) {
                                        ringtone = RingtoneManager.getRingtone(applicationContext, Uri.parse(ringtoneUri));
                                        if (ringtone != null) {
                                            ringtone.play();
                                        }
                                    }
                                    try {
                                        // The ringtone is stopped after twelve seconds whatever
                                        // its length. An interrupt only ends the wait early.
                                        Thread.sleep(12000L);
                                    } catch (InterruptedException e) {
                                    }
                                    if (vibrator != null) {
                                        vibrator.cancel();
                                    }
                                    if (ringtone != null && ringtone.isPlaying()) {
                                        ringtone.stop();
                                    }
                                    handlerThread.quit();
                                }
                            });
                            return;
                        }
                        case "hu.selronia.tibowa.action.DEVICE_TOUCH_RECOGNISED_CALL_ANSWER": {
                            // With the extra set to true, only the stored answer intent is tried.
                            // If it is missing or fails, nothing else is attempted.
                            boolean booleanExtra = intent.getBooleanExtra("hu.selronia.tibowa.extra.DEVICE_TOUCH_RECOGNISED_CALL_ANSWER", false);
                            TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
                            TelecomManager telecomManager = (TelecomManager) applicationContext.getSystemService(Context.TELECOM_SERVICE);
                            if (booleanExtra) {
                                PendingIntent answerIntent = answerCallIntent;
                                if (answerIntent != null) {
                                    try {
                                        answerIntent.send();
                                        clearCallState();
                                    } catch (Exception e) {
                                        AppContext.instance.logError("DeviceIntentService.onHandleIntent() " + intent.getAction(), e);
                                    }
                                }
                            } else if (telephonyManager.getCallState() == 1) {
                                // Call state 1 is CALL_STATE_RINGING. A stored answer intent is
                                // preferred. Without one, API 26 and later try
                                // TelecomManager.acceptRingingCall, which needs
                                // ANSWER_PHONE_CALLS, and TouchCallActivity is then started
                                // whether or not that worked.
                                PendingIntent answerIntent = answerCallIntent;
                                if (answerIntent != null) {
                                    answerIntent.send();
                                    clearCallState();
                                } else {
                                    if (telecomManager != null && Build.VERSION.SDK_INT >= 26) {
                                        try {
                                            telecomManager.acceptRingingCall();
                                            clearCallState();
                                        } catch (Exception e) {
                                            AppContext.instance.logError("DeviceIntentService.onHandleIntent() " + intent.getAction(), e);
                                        }
                                    }
                                    Intent addFlags = new Intent(applicationContext, TouchCallActivity.class);
                                    // 276856832 combines FLAG_ACTIVITY_NEW_TASK,
                                    // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS and
                                    // FLAG_ACTIVITY_CLEAR_TASK, so the activity opens in a fresh
                                    // task that does not appear in recents.
                                    addFlags.addFlags(276856832);
                                    applicationContext.startActivity(addFlags);
                                }
                            } else {
                                // The phone is not ringing, so only a stored answer intent can
                                // act. When it is sent, the call is counted as an internet call.
                                PendingIntent answerIntent = answerCallIntent;
                                if (answerIntent != null) {
                                    try {
                                        answerIntent.send();
                                        clearCallState();
                                        z = false;
                                    } catch (Exception e) {
                                        AppContext.instance.logError("DeviceIntentService.onHandleIntent() " + intent.getAction(), e);
                                    }
                                }
                            }
                            Bundle bundle = new Bundle();
                            // The analytics item records the call type and, for regular calls, the
                            // speakerphone preference.
                            bundle.putString("item_id", z ? "normal_call: true, speakerphone: " + preferenceStore.isCallAnswerSpeakerphone() : "internet_call: true");
                            bundle.putString("content_type", "touch.recognise.call_answer");
                            AppContext.instance.logEvent("select_content", bundle);
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_CALL_END": {
                            Log.i("HelloHaylou", "DeviceIntentService.onHandle() callIntentReject: " + rejectCallIntent);
                            TelephonyManager telephonyManager2 = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
                            TelecomManager telecomManager2 = (TelecomManager) applicationContext.getSystemService(Context.TELECOM_SERVICE);
                            // Ringing call. Below API 28 the hidden ITelephony.endCall is reached
                            // by reflection; on 28 and later that route is not tried and the
                            // fallbacks below take over.
                            if (telephonyManager2.getCallState() == 1) {
                                boolean isCallEndSuccess;
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                    try {
                                        // Reflection looks up the private getITelephony method on
                                        // the runtime TelephonyManager class. Any failure there,
                                        // such as a missing method or a permission error, counts
                                        // as not ended.
                                        Method m = Class.forName(telephonyManager2.getClass().getName()).getDeclaredMethod("getITelephony");
                                        m.setAccessible(true);
                                        Object telephony = m.invoke(telephonyManager2);
                                        telephony.getClass().getMethod("endCall").invoke(telephony);
                                        isCallEndSuccess = true;
                                    } catch (Exception e) {
                                        isCallEndSuccess = false;
                                    }
                                    Log.i("HelloHaylou", "DeviceIntentService.onHandle() .endCall() isCallEndSuccess: " + isCallEndSuccess);
                                } else {
                                    isCallEndSuccess = false;
                                }
                                // Fallback order when the call was not ended: first the stored
                                // reject intent, then, if sending it fails, a mute request queued
                                // to this service. With no reject intent, TelecomManager.endCall
                                // is used on API 28 and later, which needs ANSWER_PHONE_CALLS.
                                // Below 28 with no reject intent nothing further is tried.
                                if (!isCallEndSuccess) {
                                    PendingIntent rejectIntent = rejectCallIntent;
                                    if (rejectIntent != null) {
                                        try {
                                            rejectIntent.send();
                                            clearCallState();
                                            isCallEndSuccess = true;
                                        } catch (Exception e) {
                                            AppContext.instance.logError("DeviceIntentService.onHandleIntent: " + intent.getAction(), e);
                                        }
                                        Log.i("HelloHaylou", "DeviceIntentService.onHandle() callIntentReject.send() isCallEndSuccess: " + isCallEndSuccess);
                                        if (!isCallEndSuccess) {
                                            Intent muteIntent = new Intent(applicationContext, DeviceIntentService.class);
                                            muteIntent.setAction("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_CALL_MUTE");
                                            // The mute is queued as a separate intent, so it runs
                                            // only after this handler returns.
                                            startServiceSafely(AppContext.instance.getAppContext(), muteIntent);
                                        }
                                    } else if (telecomManager2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        try {
                                            telecomManager2.endCall();
                                            clearCallState();
                                            Log.i("HelloHaylou", "DeviceIntentService.onHandle() callIntentReject.send() isCallEndSuccess: true");
                                        } catch (Exception e) {
                                            AppContext.instance.logError("DeviceIntentService.onHandleIntent() " + intent.getAction(), e);
                                        }
                                    }
                                }
                                // Optional notification for the rejected call, built from the call
                                // stored under pref_incoming_call.
                                if (preferenceStore.isCallRejectNotification()) {
                                    showCallNotification(applicationContext, preferenceStore, preferences);
                                }
                            } else {
                                // Not ringing. The stored reject intent is tried, and the phone is
                                // muted instead when it is missing or fails to send. A successful
                                // send counts the call as an internet call.
                                PendingIntent rejectIntent = rejectCallIntent;
                                if (rejectIntent != null) {
                                    try {
                                        rejectIntent.send();
                                        clearCallState();
                                        z = false;
                                    } catch (Exception e) {
                                        Intent muteIntent = new Intent(applicationContext, DeviceIntentService.class);
                                        muteIntent.setAction("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_CALL_MUTE");
                                        startServiceSafely(AppContext.instance.getAppContext(), muteIntent);
                                        AppContext.instance.logError("DeviceIntentService.onHandleIntent: " + intent.getAction(), e);
                                    }
                                } else {
                                    Intent muteIntent = new Intent(applicationContext, DeviceIntentService.class);
                                    muteIntent.setAction("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_CALL_MUTE");
                                    startServiceSafely(AppContext.instance.getAppContext(), muteIntent);
                                }
                                // A separate preference controls the notification for calls ended
                                // while not ringing.
                                if (preferenceStore.isCallNotificationEnd()) {
                                    showCallNotification(applicationContext, preferenceStore, preferences);
                                }
                            }
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("item_id", z ? "normal_call: true" : "internet_call: true");
                            bundle2.putString("content_type", "touch.recognise.call_end");
                            AppContext.instance.logEvent("select_content", bundle2);
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_CALL_MUTE": {
                            try {
                                AudioManager audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
                                TelephonyManager telephonyManager3 = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
                                // Mutes only when the ringer is not already muted, so a repeated
                                // touch changes nothing. The ringing and idle branches do the same
                                // work, so the call state does not change the outcome.
                                boolean i3 = ChannelHelper.isRingerMuted(applicationContext);
                                if (telephonyManager3.getCallState() == 1) {
                                    if (!i3) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // ADJUST_MUTE with flag 8,
                                            // FLAG_REMOVE_SOUND_AND_VIBRATE, mutes the ring stream
                                            // without feedback; below API 23 the older
                                            // setStreamMute is used. Ringer mode 0 then makes the
                                            // phone silent.
                                            audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 8);
                                        } else {
                                            audioManager.setStreamMute(AudioManager.STREAM_RING, true);
                                        }
                                        audioManager.setRingerMode(0);
                                    }
                                } else if (!i3) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 8);
                                    } else {
                                        audioManager.setStreamMute(AudioManager.STREAM_RING, true);
                                    }
                                    audioManager.setRingerMode(0);
                                }
                            } catch (SecurityException e) {
                                // Entering silent mode without notification policy access throws
                                // SecurityException; the user sees a long toast posted to the main
                                // thread.
                                new Handler(AppContext.instance.getAppContext().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(applicationContext, applicationContext.getString(R.string.app_name) + " - " + applicationContext.getString(R.string.ringer_mode_permission_required), 1).show();
                                    }
                                });
                                AppContext.instance.logError("DeviceIntentService.onHandleIntent() " + intent.getAction(), e);
                            }
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("content_type", "touch.recognise.call_mute");
                            AppContext.instance.logEvent("select_content", bundle3);
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUTE_TOGGLE": {
                            AudioManager audioManager2 = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
                            // The mode string chosen in the preferences decides what muting means.
                            // Unknown values change no setting, yet the phone still vibrates and
                            // the text is still sent.
                            String q2 = preferenceStore.getMuteToggleMode();
                            try {
                                if (!ChannelHelper.isRingerMuted(applicationContext)) {
                                    // VIBRATE sets ringer mode 1. MUTE mutes the ring stream (-100
                                    // is ADJUST_MUTE) and sets mode 0. The FILTER_ cases set
                                    // interruption filter 2 (priority), 4 (alarms) or 3 (none) on
                                    // API 23 and later, and fall back to silent mode on older
                                    // versions.
                                    switch (q2) {
                                        case "VIBRATE":
                                            audioManager2.setRingerMode(1);
                                            break;
                                        case "MUTE":
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                audioManager2.adjustStreamVolume(2, -100, 8);
                                            } else {
                                                audioManager2.setStreamMute(2, true);
                                            }
                                            audioManager2.setRingerMode(0);
                                            break;
                                        case "FILTER_PRIORITY":
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                ((NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).setInterruptionFilter(2);
                                            } else {
                                                audioManager2.setRingerMode(0);
                                            }
                                            break;
                                        case "FILTER_ALARMS":
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                ((NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).setInterruptionFilter(4);
                                            } else {
                                                audioManager2.setRingerMode(0);
                                            }
                                            break;
                                        case "FILTER_NONE":
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                ((NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).setInterruptionFilter(3);
                                            } else {
                                                audioManager2.setRingerMode(0);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    // Confirms the mute with three 700 ms pulses separated by 400
                                    // ms gaps. The thread sleeps 1800 ms and then quits; the
                                    // system plays the vibration on its own, so quitting does not
                                    // cut it short.
                                    HandlerThread handlerThread2 = new HandlerThread("DeviceIntentService");
                                    handlerThread2.start();
                                    new Handler(handlerThread2.getLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Vibrator vibrator = (Vibrator) applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
                                            if (vibrator.hasVibrator()) {
                                                vibrator.vibrate(new long[]{0L, 700L, 400L, 700L, 400L, 700L}, -1);
                                            }
                                            try {
                                                Thread.sleep(1800L);
                                            } catch (InterruptedException e) {
                                            }
                                            handlerThread2.quit();
                                        }
                                    });
                                    Intent intent2 = new Intent(applicationContext, MiBandIntentService.class);
                                    intent2.setAction(alertApp.toString());
                                    // The label is found by index, so the values array and the
                                    // labels array must keep the same length and order. Example:
                                    // if 'MUTE' is the second value, the second label is sent.
                                    // With no match the label stays empty and only the prefix is
                                    // sent.
                                    String[] stringArray = applicationContext.getResources().getStringArray(hu.selronia.haylou.hello.R.array.touch_ringer_mode_labels);
                                    String[] stringArray2 = applicationContext.getResources().getStringArray(hu.selronia.haylou.hello.R.array.touch_ringer_mode_values);
                                    String str = "";
                                    for (int i4 = 0; i4 < stringArray2.length; i4++) {
                                        if (stringArray2[i4].equals(q2)) {
                                            str = stringArray[i4];
                                            break;
                                        }
                                    }
                                    // The text sent to the wearable is the app name, then
                                    // DeviceCapabilities.SEPARATOR, then the mode label.
                                    String prefix = applicationContext.getString(R.string.app_name) + DeviceCapabilities.SEPARATOR;
                                    intent2.putExtra("hu.selronia.mibandage.extra.TEXT", prefix + str);
                                    MiBandIntentService.startServiceOrForegroundService(AppContext.instance.getAppContext(), intent2);
                                } else {
                                    // Unmuting: the ring stream is unmuted with setStreamMute on
                                    // every version, ringer mode 2 is normal, and interruption
                                    // filter 1 allows all interruptions.
                                    audioManager2.setStreamMute(AudioManager.STREAM_RING, false);
                                    audioManager2.setRingerMode(2);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        ((NotificationManager) applicationContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).setInterruptionFilter(1);
                                    }
                                    // A single 1000 ms pulse confirms the unmute, which sets it
                                    // apart from the three pulses that confirm muting.
                                    HandlerThread handlerThread2 = new HandlerThread("DeviceIntentService");
                                    handlerThread2.start();
                                    new Handler(handlerThread2.getLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Vibrator vibrator = (Vibrator) applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
                                            if (vibrator.hasVibrator()) {
                                                vibrator.vibrate(new long[]{0L, 1000L}, -1);
                                            }
                                            handlerThread2.quit();
                                        }
                                    });
                                    Intent intent2 = new Intent(applicationContext, MiBandIntentService.class);
                                    intent2.setAction(alertApp.toString());
                                    String[] stringArray = applicationContext.getResources().getStringArray(hu.selronia.haylou.hello.R.array.touch_ringer_mode_labels);
                                    String[] stringArray2 = applicationContext.getResources().getStringArray(hu.selronia.haylou.hello.R.array.touch_ringer_mode_values);
                                    for (int i4 = 0; i4 < stringArray2.length; i4++) {
                                        if (stringArray2[i4].equals(q2)) {
                                            String str = stringArray[i4];
                                            break;
                                        }
                                    }
                                    String prefix = applicationContext.getString(R.string.app_name) + DeviceCapabilities.SEPARATOR;
                                    // The text always names the normal ringer mode here, whatever
                                    // the configured mode is.
                                    intent2.putExtra("hu.selronia.mibandage.extra.TEXT", prefix + applicationContext.getString(R.string.touch_ringer_mode_normal));
                                    MiBandIntentService.startServiceOrForegroundService(AppContext.instance.getAppContext(), intent2);
                                }
                            } catch (Exception e) {
                                // Any failure in the toggle shows a permission toast and is
                                // logged; the analytics below still run.
                                new Handler(AppContext.instance.getAppContext().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(applicationContext, applicationContext.getString(R.string.ringer_mode_permission_required), 1).show();
                                    }
                                });
                                AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_MI_BAND_TOUCH_RECOGNISED_CALL_MUTE_TOGGLE_FUNCTION", e);
                            }
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("item_id", "ringer_mode: " + q2);
                            bundle4.putString("content_type", "touch.recognise.mute_toggle");
                            AppContext.instance.logEvent("select_content", bundle4);
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_FLASHLIGHT": {
                            try {
                                // Only a back-facing camera with a flash unit is used (LENS_FACING
                                // 1 is LENS_FACING_BACK). Without one, nothing changes, torchOn
                                // included.
                                if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                                    CameraManager cameraManager = (CameraManager) applicationContext.getSystemService(Context.CAMERA_SERVICE);
                                    String str2 = null;
                                    String[] cameraIdList = cameraManager.getCameraIdList();
                                    for (String str3 : cameraIdList) {
                                        CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(str3);
                                        Boolean bool = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                                        Boolean valueOf = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1;
                                        if (bool && valueOf) {
                                            str2 = str3;
                                            break;
                                        }
                                    }
                                    if (str2 != null) {
                                        // setTorchMode exists only from API 23 on. On older
                                        // versions only torchOn flips.
                                        if (!torchOn) {
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                cameraManager.setTorchMode(str2, true);
                                            }
                                        } else if (Build.VERSION.SDK_INT >= 23) {
                                            cameraManager.setTorchMode(str2, false);
                                        }
                                        torchOn = !torchOn;
                                    }
                                }
                            } catch (Exception e) {
                                AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_MI_BAND_TOUCH_RECOGNISED_FLASHLIGHT", e);
                            }
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("content_type", "touch.recognise.flashlight");
                            AppContext.instance.logEvent("select_content", bundle5);
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE": {
                            // A second find-phone touch while the ringtone plays is turned into a
                            // stop request queued to this service, instead of starting a second
                            // ring.
                            if (ringtone != null) {
                                Intent intent3 = new Intent(AppContext.instance.getAppContext(), DeviceIntentService.class);
                                intent3.setAction("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE_STOP");
                                startServiceSafely(AppContext.instance.getAppContext(), intent3);
                                return;
                            }
                            // g2 means ring only when the phone is not muted. k2 is the ringtone
                            // URI, where null means vibrate only.
                            boolean g2 = preferenceStore.isSearchPhoneNotMutedOnly();
                            String k2 = preferenceStore.getSearchPhoneRingtone();
                            acquireWakeLock(applicationContext);
                            HandlerThread handlerThread3 = new HandlerThread("DeviceIntentService");
                            handlerThread3.start();
                            new Handler(handlerThread3.getLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Marks that a search is running and when it started, so other
                                    // code can read both while the thread runs.
                                    searchPhoneRunning = true;
                                    searchPhoneStartTime = System.currentTimeMillis();
                                    Vibrator vibrator = (Vibrator) applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (vibrator.hasVibrator()) {
                                        // A falling pattern: the pulses shrink from 1300 ms to 150
                                        // ms and the gaps from 500 ms to 100 ms. It plays once.
                                        vibrator.vibrate(new long[]{0L, 1300L, 500L, 1200L, 500L, 1100L, 500L,
                                                1000L, 450L, 850L, 400L, 700L, 350L, 600L, 300L, 500L, 250L, 400L,
                                                200L, 300L, 150L, 300L, 100L, 250L, 100L, 200L, 100L, 150L, 100L,
                                                150L, 100L}, -1);
                                    }
                                    AudioManager audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
                                    boolean muted = ChannelHelper.isRingerMuted(applicationContext);
                                    // A ringtone left over from an earlier search is stopped and
                                    // dropped before a new one is created.
                                    if (ringtone != null && ringtone.isPlaying()) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            ringtone.setLooping(false);
                                        }
                                        ringtone.stop();
                                    }
                                    ringtone = null;
                                    // previous values to restore, Integer.MIN_VALUE when unchanged
                                    int previousVolume = Integer.MIN_VALUE;
                                    int previousRingerMode = Integer.MIN_VALUE;
                                    int volume = Integer.MIN_VALUE;
                                    // Sound plays only when a URI is set and, if the
                                    // not-muted-only preference is on, the ringer is not muted.
                                    // The music stream volume is saved first so it can be
                                    // restored; a ringer mode other than normal is saved and
                                    // switched to normal.
                                    if (k2 != null && (!g2 || !muted)) {
                                        try {
                                            previousVolume = audioManager.getStreamVolume(3);
                                            if (audioManager.getRingerMode() != 2) {
                                                previousRingerMode = audioManager.getRingerMode();
                                                audioManager.setRingerMode(2);
                                            }
                                            ringtone = RingtoneManager.getRingtone(applicationContext, Uri.parse(k2));
                                            if (ringtone != null) {
                                                // The ringtone plays on stream 3, STREAM_MUSIC, so
                                                // the ramp below changes the music volume. Looping
                                                // needs API 28.
                                                ringtone.setStreamType(3);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                    ringtone.setLooping(true);
                                                }
                                                // Starts at half the maximum volume, but never below
                                                // 2. Example: a maximum of 15 gives 7; a maximum of
                                                // 3 gives 1, which is raised to 2.
                                                volume = audioManager.getStreamMaxVolume(3) / 2;
                                                if (volume < 2) {
                                                    volume = 2;
                                                }
                                                audioManager.setStreamVolume(3, volume, 0);
                                                ringtone.play();
                                            }
                                        } catch (SecurityException e) {
                                            new Handler(AppContext.instance.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(applicationContext, applicationContext.getString(R.string.ringer_mode_permission_required), 1).show();
                                                }
                                            });
                                            AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_MI_BAND_TOUCH_RECOGNISED_DEVICE_LOCATION", e);
                                        } catch (Exception e) {
                                            AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_MI_BAND_TOUCH_RECOGNISED_DEVICE_LOCATION", e);
                                        }
                                    }
                                    // raise the volume step by step while the ringtone plays
                                    int i8 = 0;
                                    // Six rounds of two seconds, twelve seconds in all, also bound
                                    // the vibration-only case. Each round raises the volume by one
                                    // only while the stream still holds the value last set, so a
                                    // change by the user stops the ramp, and never above maximum
                                    // minus 2. Example: maximum 7 starts at 3, then sets 4 and 5;
                                    // 6 is above 5 and is not set, and since 6 no longer matches,
                                    // no further raise happens. A stopped ringtone ends the loop
                                    // at once.
                                    while (i8 < 6) {
                                        try {
                                            Thread.sleep(2000L);
                                            if (ringtone != null) {
                                                if (!ringtone.isPlaying()) {
                                                    break;
                                                }
                                                if (volume == audioManager.getStreamVolume(3)) {
                                                    volume++;
                                                    if (volume <= audioManager.getStreamMaxVolume(3) - 2) {
                                                        audioManager.setStreamVolume(3, volume, 0);
                                                    }
                                                }
                                            }
                                            i8++;
                                            continue;
                                        } catch (InterruptedException e) {
                                            // An interrupt or any other failure ends the ramp
                                            // early, but the cleanup below still runs.
                                            Log.e("HelloHaylou", new StringBuilder("DeviceIntentService.onHandleIntent() ").append(action).toString(), e);
                                        } catch (Exception e) {
                                            AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_MI_BAND_TOUCH_RECOGNISED_DEVICE_LOCATION", e);
                                        }
                                        break;
                                    }
                                    // The music volume is restored only when a ringtone was
                                    // created, and the ringer mode only when it was changed. The
                                    // search is then marked as over and the thread quits.
                                    vibrator.cancel();
                                    if (ringtone != null) {
                                        if (ringtone.isPlaying()) {
                                            ringtone.stop();
                                        }
                                        if (previousVolume != Integer.MIN_VALUE) {
                                            audioManager.setStreamVolume(3, previousVolume, 0);
                                        }
                                        ringtone = null;
                                    }
                                    if (previousRingerMode != Integer.MIN_VALUE) {
                                        audioManager.setRingerMode(previousRingerMode);
                                    }
                                    searchPhoneRunning = false;
                                    handlerThread3.quit();
                                }
                            });
                            Bundle bundle6 = new Bundle();
                            // Logged right after posting, while the search is still running.
                            bundle6.putString("item_id", "not_muted_only: " + String.valueOf(g2));
                            bundle6.putString("content_type", "touch.recognise.device_location");
                            AppContext.instance.logEvent("select_content", bundle6);
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE_STOP": {
                            // Stops the shared ringtone. The find-phone thread notices it is no
                            // longer playing at its next two-second check and restores volume and
                            // ringer mode there.
                            if (ringtone != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    ringtone.setLooping(false);
                                }
                                ringtone.stop();
                            }
                            // The vibration is cancelled here directly, because the find-phone
                            // thread only cancels it after its loop.
                            Vibrator vibrator = (Vibrator) applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator.hasVibrator()) {
                                vibrator.cancel();
                            }
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_PLAY_PAUSE": {
                            // Play/pause looks for the first usable session of any app.
                            MusicState d = getMusicState(applicationContext, preferenceStore, "ACTIVE");
                            // No session was found. With the launch preference on, the music app
                            // is opened and play is tried later; with it off, nothing is done
                            // apart from analytics.
                            if (!d.isPlaybackActive()) {
                                if (preferenceStore.isMusicAppLaunch()) {
                                    getMusicPackage(applicationContext, preferenceStore);
                                    // Same choice as getMusicPackage: the stored package, else the
                                    // default music app, unless only the system chooser resolves.
                                    String m02 = preferenceStore.getMusicPackage();
                                    if (m02 == null || m02.isEmpty()) {
                                        ComponentName resolveActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC").resolveActivity(applicationContext.getPackageManager());
                                        if (resolveActivity != null && !"android".equals(resolveActivity.getPackageName())) {
                                            m02 = resolveActivity.getPackageName();
                                        }
                                    }
                                    Intent b2 = null;
                                    if (m02 != null && !m02.isEmpty()) {
                                        b2 = applicationContext.getPackageManager().getLaunchIntentForPackage(m02);
                                        if (b2 != null) {
                                            b2.addFlags(268435456);
                                            applicationContext.startActivity(b2);
                                        }
                                    }
                                    // If an app was launched, play is retried on the main thread
                                    // after six seconds. If no app could be launched, a play key
                                    // goes out at once through AudioManager.
                                    if (b2 != null) {
                                        // give the started music app time to register its media session
                                        new Handler(AppContext.instance.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The delayed check repeats the session search. If a
                                                // session was found by then, play goes to it;
                                                // otherwise a bare play key goes to whichever
                                                // session the system picks.
                                                MusicState delayedState = DeviceIntentService.getMusicState(AppContext.instance, preferenceStore, "ACTIVE");
                                                if (delayedState.playbackActive) {
                                                    MediaController.TransportControls transportControls = delayedState.transportControls;
                                                    if (transportControls != null) {
                                                        transportControls.play();
                                                    } else {
                                                        DeviceIntentService.dispatchMediaKey(AppContext.instance, delayedState, 126);
                                                    }
                                                } else {
                                                    AudioManager audioManager = (AudioManager) AppContext.instance.getSystemService(Context.AUDIO_SERVICE);
                                                    long uptimeMillis = SystemClock.uptimeMillis() - 1L;
                                                    audioManager.dispatchMediaKeyEvent(new KeyEvent(uptimeMillis, uptimeMillis, 0, 126, 0));
                                                    long j = uptimeMillis + 1L;
                                                    audioManager.dispatchMediaKeyEvent(new KeyEvent(j, j, 1, 126, 0));
                                                }
                                                DeviceIntentService.postMediaRefresh();
                                            }
                                        }, 6000L);
                                    } else {
                                        AudioManager audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
                                        long uptimeMillis = SystemClock.uptimeMillis() - 1L;
                                        audioManager.dispatchMediaKeyEvent(new KeyEvent(uptimeMillis, uptimeMillis, 0, 126, 0));
                                        long j = uptimeMillis + 1L;
                                        audioManager.dispatchMediaKeyEvent(new KeyEvent(j, j, 1, 126, 0));
                                        postMediaRefresh();
                                    }
                                }
                            } else {
                                // A session was found, so its state decides. If it is not playing,
                                // play is sent (126); if it is playing, pause goes through the
                                // transport controls, or PLAY_PAUSE (85) is sent as a key event.
                                if (!d.isMusicActive()) {
                                    if (d.getTransportControls() != null) {
                                        d.getTransportControls().play();
                                    } else {
                                        dispatchMediaKey(applicationContext, d, 126);
                                    }
                                } else if (d.getTransportControls() != null) {
                                    d.getTransportControls().pause();
                                } else {
                                    dispatchMediaKey(applicationContext, d, 85);
                                }
                                // postMediaRefresh runs MediaRefreshTask 1.2 s later, giving the
                                // player time to change state first.
                                postMediaRefresh();
                            }
                            Bundle bundle7 = new Bundle();
                            // Analytics describe the session only when a controller was found. The
                            // state part is the PlaybackState's string form, not a bare number.
                            if (d.getController() != null) {
                                bundle7.putString("item_id", "package: " + d.getController().getPackageName() + "state: " + d.getController().getPlaybackState() + "trnsp_ctrl: " + (d.getTransportControls() != null));
                            }
                            bundle7.putString("content_type", "touch.recognise.music.play_pause");
                            AppContext.instance.logEvent("select_content", bundle7);
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_SKIP_NEXT": {
                            MusicState d2 = getMusicState(applicationContext, preferenceStore, "ACTIVE");
                            // Skips only when a session exists; otherwise the touch is ignored
                            // apart from analytics. Key 87 is KEYCODE_MEDIA_NEXT.
                            if (d2.isPlaybackActive()) {
                                if (d2.getTransportControls() != null) {
                                    d2.getTransportControls().skipToNext();
                                } else {
                                    dispatchMediaKey(applicationContext, d2, 87);
                                }
                                postMediaRefresh();
                            }
                            Bundle bundle8 = new Bundle();
                            if (d2.getController() != null) {
                                bundle8.putString("item_id", "package: " + d2.getController().getPackageName() + "state: " + d2.getController().getPlaybackState() + "trnsp_ctrl: " + (d2.getTransportControls() != null));
                            }
                            bundle8.putString("content_type", "touch.recognise.music.skip_next");
                            AppContext.instance.logEvent("select_content", bundle8);
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_SKIP_PREVIOUS": {
                            MusicState d3 = getMusicState(applicationContext, preferenceStore, "ACTIVE");
                            // Same rule as skip next; key 88 is KEYCODE_MEDIA_PREVIOUS.
                            if (d3.isPlaybackActive()) {
                                if (d3.getTransportControls() != null) {
                                    d3.getTransportControls().skipToPrevious();
                                } else {
                                    dispatchMediaKey(applicationContext, d3, 88);
                                }
                                postMediaRefresh();
                            }
                            Bundle bundle9 = new Bundle();
                            if (d3.getController() != null) {
                                bundle9.putString("item_id", "package: " + d3.getController().getPackageName() + "state: " + d3.getController().getPlaybackState() + "trnsp_ctrl: " + (d3.getTransportControls() != null));
                            }
                            bundle9.putString("content_type", "touch.recognise.music.skip_previous");
                            AppContext.instance.logEvent("select_content", bundle9);
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_VOLUME_UP": {
                            AudioManager audioManager3 = (AudioManager) applicationContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                            // Volume changes only while music plays, by the step set in the
                            // preferences, on stream 3 (STREAM_MUSIC), with flag 0 so no volume UI
                            // appears. Example: volume 8 with step 2 becomes 10.
                            if (audioManager3.isMusicActive()) {
                                int p0 = preferenceStore.getMusicVolumeUpStep();
                                audioManager3.setStreamVolume(3, audioManager3.getStreamVolume(3) + p0, 0);
                                Bundle bundle10 = new Bundle();
                                bundle10.putString("item_id", "value: " + p0);
                                bundle10.putString("content_type", "touch.recognise.music.vol_up");
                                AppContext.instance.logEvent("select_content", bundle10);
                            }
                            return;
                        }
                        case "hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_VOLUME_DOWN": {
                            AudioManager audioManager4 = (AudioManager) applicationContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                            // Mirrors volume up. Example: volume 8 with step 3 becomes 5. Nothing
                            // is logged when music is not playing.
                            if (audioManager4.isMusicActive()) {
                                int o0 = preferenceStore.getMusicVolumeDownStep();
                                audioManager4.setStreamVolume(3, audioManager4.getStreamVolume(3) - o0, 0);
                                Bundle bundle11 = new Bundle();
                                bundle11.putString("item_id", "value: " + o0);
                                bundle11.putString("content_type", "touch.recognise.music.vol_down");
                                AppContext.instance.logEvent("select_content", bundle11);
                            }
                            return;
                        }
                        case "hu.example.haylou.hello.action.BATTERY_ALARM": {
                            // The level in the text comes from the preferences, not from the
                            // battery. The drawable is turned into a bitmap at its intrinsic size
                            // for the large icon.
                            Drawable b3 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_battery_alarm);
                            String string3 = applicationContext.getString(R.string.connected_battery_alert, Integer.valueOf(preferenceStore.getBatteryAlarmLevel()));
                            String s2 = preferenceStore.getBatteryNotificationColor();
                            ChannelHelper.createNotificationChannel(applicationContext, "CHANNEL_ID_BATTERY", 4, R.string.connected_battery_alert_channel);
                            NotificationBuilder notificationBuilder = new NotificationBuilder(applicationContext, "CHANNEL_ID_BATTERY");
                            notificationBuilder.setColor(ColorParser.parse(s2));
                            notificationBuilder.setCategory("alarm");
                            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_mask_foreground);
                            notificationBuilder.setLargeIcon(androidx.core.graphics.drawable.DrawableKt.toBitmap(b3, b3.getIntrinsicWidth(), b3.getIntrinsicHeight(), null));
                            notificationBuilder.setContentTitle(applicationContext.getString(R.string.app_name));
                            notificationBuilder.setContentText(string3);
                            notificationBuilder.setDefaults(-1);
                            notificationBuilder.setLocalOnly(true);
                            notificationBuilder.setOngoing(preferenceStore.isBatteryNotificationOngoing());
                            notificationBuilder.setPriority(1);
                            notificationBuilder.setVisibility(1);
                            notificationBuilder.setTicker(applicationContext.getString(R.string.app_name));
                            notificationBuilder.setOnlyAlertOnce(true);
                            notificationBuilder.setShowWhen(false);
                            // Tapping the notification opens MainActivity; here 268435456 is
                            // FLAG_CANCEL_CURRENT.
                            notificationBuilder.setContentIntent(PendingIntent.getActivity(applicationContext, 0, new Intent(applicationContext, MainActivity.class), 268435456));
                            // Two actions follow: dismiss, a broadcast to
                            // AndroidBroadcastReceiver, and settings, which opens MainActivity.
                            // Their input lists are empty, so neither action has remote inputs.
                            PendingIntent dismissIntent = getBatteryDismissIntent(applicationContext);
                            String dismissTitle = applicationContext.getString(R.string.action_dismiss);
                            IconCompat dismissIcon = IconCompat.createWithResource(null, "", android.R.drawable.ic_menu_close_clear_cancel);
                            Bundle dismissExtras = new Bundle();
                            CharSequence dismissSequence = NotificationBuilder.limitCharSequenceLength(dismissTitle);
                            ArrayList<RemoteInput> dismissDataOnlyInputs = new ArrayList<>();
                            ArrayList<RemoteInput> dismissTextInputs = new ArrayList<>();
                            RemoteInput[] dismissDataOnlyArray = dismissDataOnlyInputs.isEmpty() ? null : dismissDataOnlyInputs.toArray(new RemoteInput[dismissDataOnlyInputs.size()]);
                            RemoteInput[] dismissTextArray = dismissTextInputs.isEmpty() ? null : dismissTextInputs.toArray(new RemoteInput[dismissTextInputs.size()]);
                            notificationBuilder.addAction(new NotificationAction(dismissIcon, dismissSequence, dismissIntent, dismissExtras, dismissTextArray, dismissDataOnlyArray, true, 0, true, false));
                            PendingIntent settingsIntent = getBatterySettingsIntent(applicationContext);
                            String settingsTitle = applicationContext.getString(R.string.action_settings);
                            IconCompat settingsIcon = IconCompat.createWithResource(null, "", android.R.drawable.ic_menu_preferences);
                            Bundle settingsExtras = new Bundle();
                            CharSequence settingsSequence = NotificationBuilder.limitCharSequenceLength(settingsTitle);
                            ArrayList<RemoteInput> settingsDataOnlyInputs = new ArrayList<>();
                            ArrayList<RemoteInput> settingsTextInputs = new ArrayList<>();
                            RemoteInput[] settingsDataOnlyArray = settingsDataOnlyInputs.isEmpty() ? null : settingsDataOnlyInputs.toArray(new RemoteInput[settingsDataOnlyInputs.size()]);
                            RemoteInput[] settingsTextArray = null;
                            if (!settingsTextInputs.isEmpty()) {
                                settingsTextArray = settingsTextInputs.toArray(new RemoteInput[settingsTextInputs.size()]);
                            }
                            notificationBuilder.addAction(new NotificationAction(settingsIcon, settingsSequence, settingsIntent, settingsExtras, settingsTextArray, settingsDataOnlyArray, true, 0, true, false));
                            NotificationManagerCompat n2 = NotificationManagerCompat.from(applicationContext);
                            // Cancelling before notifying with the same tag and id 9000 makes each
                            // alarm post a fresh notification rather than update the existing one.
                            n2.cancel("hu.example.haylou.hello.action.BATTERY_ALARM", 9000);
                            n2.notify("hu.example.haylou.hello.action.BATTERY_ALARM", 9000, notificationBuilder.build());
                            return;
                        }
                        case "android.intent.action.BATTERY_CHANGED": {
                            // The percentage comes from level and scale and is truncated toward
                            // zero. Example: level 47 of scale 100 gives 47; level 3 of scale 4
                            // gives 75.
                            int intExtra = (int) ((float) intent.getIntExtra("level", -1) / intent.getIntExtra("scale", -1) * 100.0F);
                            // Status 2 is BATTERY_STATUS_CHARGING and 5 is BATTERY_STATUS_FULL.
                            // Plugged 1 is AC, 2 USB and 4 wireless, matching the three plug
                            // preferences below.
                            int intExtra2 = intent.getIntExtra("status", -1);
                            int intExtra3 = intent.getIntExtra("plugged", 0);
                            // Neither charging nor full, so only the low-battery alert applies.
                            if (intExtra2 != 2 && intExtra2 != 5) {
                                if (preferenceStore.isPhoneBatteryLowAlert()) {
                                    // At or below the low level, the wearable is optionally sent a
                                    // text, the battery alarm is re-armed for the low-alert
                                    // interval, and the alert time is recorded. Above the level,
                                    // the record is removed. Example: with low level 20, 18%
                                    // alerts and 25% clears.
                                    if (intExtra <= preferenceStore.getPhoneBatteryLowLevel()) {
                                        if (preferenceStore.isPhoneBatteryAlertToDevice()) {
                                            Intent intent5 = new Intent(applicationContext, MiBandIntentService.class);
                                            intent5.setAction(alertApp.toString());
                                            String prefix = applicationContext.getString(R.string.app_name) + DeviceCapabilities.SEPARATOR;
                                            intent5.putExtra("hu.selronia.mibandage.extra.TEXT", prefix + applicationContext.getString(R.string.phone_battery_level, Integer.valueOf(intExtra)));
                                            MiBandIntentService.startServiceOrForegroundService(AppContext.instance.getAppContext(), intent5);
                                        }
                                        AlarmManager alarmManager3 = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
                                        PendingIntent batteryPhoneAlarmIntent2 = getBatteryPhoneAlarmIntent(applicationContext);
                                        // Cancelling first leaves only one battery alarm pending;
                                        // the same PendingIntent is then set for now plus the
                                        // interval.
                                        alarmManager3.cancel(batteryPhoneAlarmIntent2);
                                        long currentTimeMillis2 = System.currentTimeMillis() + preferenceStore.getPhoneBatteryLowInterval();
                                        int sdkInt = Build.VERSION.SDK_INT;
                                        // API 24 and later use setAlarmClock, which fires exactly
                                        // even in idle mode and shows MainActivity as the alarm's
                                        // info intent. API 23 uses setExactAndAllowWhileIdle and
                                        // older versions use setExact; type 0 is RTC_WAKEUP.
                                        if (sdkInt >= 24) {
                                            Intent mainIntent = new Intent(applicationContext.getApplicationContext(), MainActivity.class);
                                            PendingIntent activity = PendingIntent.getActivity(applicationContext.getApplicationContext(), 0, mainIntent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
                                            alarmManager3.setAlarmClock(new AlarmManager.AlarmClockInfo(currentTimeMillis2, activity), batteryPhoneAlarmIntent2);
                                        } else if (sdkInt >= 23) {
                                            alarmManager3.setExactAndAllowWhileIdle(0, currentTimeMillis2, batteryPhoneAlarmIntent2);
                                        } else {
                                            alarmManager3.setExact(0, currentTimeMillis2, batteryPhoneAlarmIntent2);
                                        }
                                        // Records when this low alert went out; the branch below
                                        // removes the record once the battery is above the level.
                                        preferences.edit().putLong("pref_battery_phone_last_notification_time", System.currentTimeMillis()).apply();
                                        return;
                                    }
                                    preferences.edit().remove("pref_battery_phone_last_notification_time").apply();
                                }
                                return;
                            }
                            // The full alert applies only while charging or full, and only when
                            // plugged into a source whose preference is enabled.
                            if (preferenceStore.isPhoneBatteryFullAlert() && (preferenceStore.isBatteryFullPluggedAc() && intExtra3 == 1
                                    || preferenceStore.isBatteryFullPluggedUsb() && intExtra3 == 2
                                    || preferenceStore.isBatteryFullPluggedWireless() && intExtra3 == 4)) {
                                // Not yet full and below the full level: the battery alarm is
                                // armed again, sooner the closer the battery is to full. Example:
                                // 70% waits 15 minutes, 90% five minutes and 96% three minutes; at
                                // 60% or less no recheck is armed.
                                if (intExtra2 != 5 && intExtra < preferenceStore.getPhoneBatteryFullLevel()) {
                                    if (intExtra > 60) {
                                        // check again sooner as the battery gets closer to full
                                        long j3 = 900000L;
                                        if (intExtra >= 95) {
                                            j3 = 180000L;
                                        } else if (intExtra >= 85) {
                                            j3 = 300000L;
                                        }
                                        AlarmManager alarmManager2 = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
                                        PendingIntent batteryPhoneAlarmIntent = getBatteryPhoneAlarmIntent(applicationContext);
                                        alarmManager2.cancel(batteryPhoneAlarmIntent);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            alarmManager2.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + j3, batteryPhoneAlarmIntent);
                                        } else {
                                            alarmManager2.setExact(0, System.currentTimeMillis() + j3, batteryPhoneAlarmIntent);
                                        }
                                        // A recheck is not an alert, so any earlier alert time is
                                        // cleared.
                                        preferences.edit().remove("pref_battery_phone_last_notification_time").apply();
                                    }
                                    return;
                                }
                                // Full, or at the full level: the wearable is optionally sent a
                                // text, and the alert repeats after the full-alert interval.
                                if (preferenceStore.isPhoneBatteryAlertToDevice()) {
                                    Intent intent4 = new Intent(applicationContext, MiBandIntentService.class);
                                    intent4.setAction(alertApp.toString());
                                    String prefix = applicationContext.getString(R.string.app_name) + DeviceCapabilities.SEPARATOR;
                                    intent4.putExtra("hu.selronia.mibandage.extra.TEXT", prefix + applicationContext.getString(R.string.phone_battery_level, Integer.valueOf(intExtra)));
                                    MiBandIntentService.startServiceOrForegroundService(AppContext.instance.getAppContext(), intent4);
                                }
                                AlarmManager alarmManager2 = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
                                PendingIntent batteryPhoneAlarmIntent = getBatteryPhoneAlarmIntent(applicationContext);
                                alarmManager2.cancel(batteryPhoneAlarmIntent);
                                long j4 = System.currentTimeMillis() + preferenceStore.getPhoneBatteryFullInterval();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    alarmManager2.setExactAndAllowWhileIdle(0, j4, batteryPhoneAlarmIntent);
                                } else {
                                    alarmManager2.setExact(0, j4, batteryPhoneAlarmIntent);
                                }
                                preferences.edit().putLong("pref_battery_phone_last_notification_time", System.currentTimeMillis()).apply();
                            }
                            return;
                        }
                        case "hu.selronia.tibowa.action.DND":
                        case "hu.example.haylou.hello.action.DND": {
                            // z5 is true when AlarmManager delivered this intent, since
                            // AlarmManager adds EXTRA_ALARM_COUNT to the intents it delivers; a
                            // manual request lacks this extra.
                            boolean z5 = intent.getExtras() != null && intent.getExtras().containsKey("android.intent.extra.ALARM_COUNT");
                            // The DND entries come from NotificationSnapshotTask on the app
                            // executor, with a wait of at most ten seconds. A timeout throws into
                            // the outer catch and the action is dropped.
                            // ScheduleUtils.findActiveEntry picks the entry to apply from those
                            // entries.
                            DndEntity p1 = ScheduleUtils.findActiveEntry(java.util.Calendar.getInstance(), AppContext.getInstance().getExecutor().submit(NotificationSnapshotTask.INSTANCE).get(10L, TimeUnit.SECONDS));
                            if (p1 != null) {
                                // The returned pair is read as start, then end, in epoch
                                // milliseconds. Now falling inside [start, end) means the schedule
                                // is active.
                                long[] r2 = ScheduleUtils.computeActiveRange(java.util.Calendar.getInstance(), p1.getTimeStart(), p1.getTimeEnd(), p1.isDayMonday(), p1.isDayTuesday(), p1.isDayWednesday(), p1.isDayThursday(), p1.isDayFriday(), p1.isDaySaturday(), p1.isDaySunday());
                                long j5 = r2[0];
                                long j6 = r2[1];
                                long currentTimeMillis3 = System.currentTimeMillis();
                                if (currentTimeMillis3 >= j5 && currentTimeMillis3 < j6) {
                                    // Inside the window, the entry's call and notification
                                    // switches are applied when an alarm fired or manual mode is
                                    // off. With manual mode on, a manual request marks the window
                                    // without changing the switches.
                                    if (z5 || !preferenceStore.isDndManualMode()) {
                                        preferenceStore.putBoolean("pref_state_call", p1.isEnableCall());
                                        preferenceStore.putBoolean("pref_state_notification", p1.isEnableNotification());
                                        if (p1.isEnableBluetooth()) {
                                            ChannelHelper.enableSystemDnd();
                                        }
                                    }
                                    // The next alarm is armed for the window's end, so leaving the
                                    // window triggers another DND pass.
                                    preferenceStore.putBoolean("pref_dnd_in_time", true);
                                    AlarmManager alarmManager5 = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
                                    PendingIntent dndIntent3 = getDndIntent(applicationContext);
                                    alarmManager5.cancel(dndIntent3);
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    // Same three-way choice of alarm call as in the battery case,
                                    // by API level.
                                    if (sdkInt >= 24) {
                                        Intent mainIntent = new Intent(applicationContext.getApplicationContext(), MainActivity.class);
                                        PendingIntent activity = PendingIntent.getActivity(applicationContext.getApplicationContext(), 0, mainIntent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
                                        alarmManager5.setAlarmClock(new AlarmManager.AlarmClockInfo(j6, activity), dndIntent3);
                                        return;
                                    }
                                    if (sdkInt >= 23) {
                                        alarmManager5.setExactAndAllowWhileIdle(0, j6, dndIntent3);
                                        return;
                                    }
                                    alarmManager5.setExact(0, j6, dndIntent3);
                                    return;
                                }
                                // Outside the window, the switches are reset to on when an alarm
                                // fired or manual mode is on, and system DND is lifted for entries
                                // that enable it. The alarm is then armed for the window's start.
                                if (z5 || preferenceStore.isDndManualMode()) {
                                    preferenceStore.putBoolean("pref_state_call", true);
                                    preferenceStore.putBoolean("pref_state_notification", true);
                                    if (p1.isEnableBluetooth()) {
                                        ChannelHelper.disableSystemDnd(preferences);
                                    }
                                }
                                preferenceStore.putBoolean("pref_dnd_in_time", false);
                                AlarmManager alarmManager4 = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
                                PendingIntent dndIntent2 = getDndIntent(applicationContext);
                                alarmManager4.cancel(dndIntent2);
                                int sdkInt = Build.VERSION.SDK_INT;
                                if (sdkInt >= 24) {
                                    Intent mainIntent = new Intent(applicationContext.getApplicationContext(), MainActivity.class);
                                    PendingIntent activity = PendingIntent.getActivity(applicationContext.getApplicationContext(), 0, mainIntent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
                                    alarmManager4.setAlarmClock(new AlarmManager.AlarmClockInfo(j5, activity), dndIntent2);
                                    return;
                                }
                                if (sdkInt >= 23) {
                                    alarmManager4.setExactAndAllowWhileIdle(0, j5, dndIntent2);
                                    return;
                                }
                                alarmManager4.setExact(0, j5, dndIntent2);
                                return;
                            }
                            // With no entry at all, the switches are reset under the same
                            // condition and the DND alarm is cancelled without a replacement.
                            if (z5 || preferenceStore.isDndManualMode()) {
                                preferenceStore.putBoolean("pref_state_call", true);
                                preferenceStore.putBoolean("pref_state_notification", true);
                            }
                            preferenceStore.putBoolean("pref_dnd_in_time", false);
                            ((AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE)).cancel(getDndIntent(applicationContext));
                            return;
                        }
                        case "hu.selronia.tibowa.action.BACKUP_AUTO":
                        case "hu.example.haylou.hello.action.BACKUP_AUTO":
                            if (intent.getExtras() != null) {
                                intent.getExtras().containsKey("android.intent.extra.ALARM_COUNT");
                            }
                            return;
                        default:
                            return;
                    }
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    /**
     * Schedules MediaRefreshTask 1200 ms later on the calling thread's Looper. The no-argument
     * Handler constructor needs a Looper on that thread; the IntentService worker and the main
     * thread both have one.
     */
    public static void postMediaRefresh() {
        new Handler().postDelayed(MediaRefreshTask.INSTANCE, 1200L);
    }

    /**
     * Delivers an intent meant for this service by whatever route the platform allows. Below API
     * 26 the service starts directly. On 26 and later, if the notification listener and its worker
     * exist, the intent goes to ForegroundIntentService as a foreground start when that service is
     * running, or onto the worker queue otherwise, tagged TAG_DEVICE_INTENT_SERVICE either way.
     * Without them, the intent is relayed by broadcast or started in ForegroundIntentService. On
     * any exception a direct ForegroundIntentService start is tried and the error is logged.
     */
    public static void startServiceSafely(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else if (AndroidNotificationListenerService.instance != null && AndroidNotificationListenerService.getServiceWorker() != null) {
                if (ForegroundIntentService.isRunning) {
                    Intent intent4 = new Intent(context, ForegroundIntentService.class);
                    // fillIn copies the action, data, type, categories and extras into the blank
                    // target, and FILL_IN_SELECTOR adds the selector. The component stays
                    // ForegroundIntentService.
                    intent4.fillIn(intent, Intent.FILL_IN_SELECTOR);
                    intent4.putExtras(intent);
                    intent4.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_DEVICE_INTENT_SERVICE");
                    context.startForegroundService(intent4);
                } else {
                    intent.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_DEVICE_INTENT_SERVICE");
                    AndroidNotificationListenerService.getServiceWorker().enqueue(intent);
                }
            } else {
                // An intent that already carries an Intent under SEND_UI_TO_SERVICE skips the
                // broadcast relay and goes straight to the foreground service.
                if ((Intent) intent.getParcelableExtra("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE") == null) {
                    Intent intent2 = new Intent(context, AndroidBroadcastReceiver.class);
                    intent2.setAction("hu.selronia.tibowa.action.SEND_UI_TO_SERVICE");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE", intent);
                    intent2.putExtra("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE", bundle);
                    intent2.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_DEVICE_INTENT_SERVICE");
                    // The broadcast is sent only when some receiver resolves it. Otherwise
                    // AndroidBroadcastReceiver is reset to its manifest default state (0 is
                    // COMPONENT_ENABLED_STATE_DEFAULT, 1 is DONT_KILL_APP) and the intent falls
                    // through to ForegroundIntentService.
                    if (!context.getPackageManager().queryBroadcastReceivers(intent2, 0).isEmpty()) {
                        context.sendBroadcast(intent2);
                        return;
                    }
                    ComponentName componentName = new ComponentName(context, AndroidBroadcastReceiver.class);
                    context.getPackageManager().setComponentEnabledSetting(componentName, 0, 1);
                }
                Intent intent3 = new Intent(context, ForegroundIntentService.class);
                intent3.fillIn(intent, Intent.FILL_IN_SELECTOR);
                intent3.putExtras(intent);
                intent3.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_DEVICE_INTENT_SERVICE");
                context.startForegroundService(intent3);
            }
        } catch (Exception e) {
            // Last resort: ForegroundIntentService is started directly, as a foreground start on
            // API 26 and later. If this fails too, both errors are logged.
            try {
                Intent intent5 = new Intent(context, ForegroundIntentService.class);
                intent5.fillIn(intent, Intent.FILL_IN_SELECTOR);
                intent5.putExtras(intent);
                intent5.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_DEVICE_INTENT_SERVICE");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent5);
                } else {
                    context.startService(intent5);
                }
            } catch (Exception e2) {
                AppContext.instance.logError("DeviceIntentService.startServiceOrStartForegroundService() ForegroundIntentService", e2);
            }
            AppContext.instance.logError("DeviceIntentService.startServiceOrStartForegroundService()", e);
        }
    }

    /**
     * Turns the screen on, dimmed, for at most ten seconds. ACQUIRE_CAUSES_WAKEUP lights it at
     * acquire time, and the timeout releases the lock, since no reference to it is kept. On
     * failure, a lock that was created is released.
     */
    public static void acquireWakeLock(Context context) {
        PowerManager.WakeLock wakeLock = null;
        try {
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    context.getPackageName() + ":" + "DeviceIntentService");
            wakeLock.acquire(10000L);
        } catch (Exception e) {
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Replaces the base context with the one AppContext.updateBaseContextLocale returns, so
        // resources this service loads come from that context.
        super.attachBaseContext(AppContext.instance.updateBaseContextLocale(base));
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
     * Called on the IntentService worker thread, one intent at a time. A null intent is passed on
     * to handleIntent, which ignores it.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        handleIntent(this, intent);
    }

    /**
     * Result of a session search: whether a session counts as found, whether music plays, and the
     * controller and transport controls to act on, either of which may be null. The package
     * argument is not stored.
     */
    public static class MusicState {
        public final boolean playbackActive;
        public final boolean musicActive;
        public final MediaController controller;
        public final MediaController.TransportControls transportControls;

        public MusicState(boolean playbackActive, boolean musicActive, String musicPackage, MediaController controller, MediaController.TransportControls transportControls) {
            this.playbackActive = playbackActive;
            this.musicActive = musicActive;
            this.controller = controller;
            this.transportControls = transportControls;
        }

        /** A media session was found whose state can be shown and controlled. */
        public boolean isValid() {
            // playbackActive can be true while controller is null, so this is the stricter check.
            return controller != null;
        }

        public MediaController getController() {
            return this.controller;
        }

        public MediaController.TransportControls getTransportControls() {
            return this.transportControls;
        }

        /**
         * Whether a media session to control was found.
         */
        public boolean isPlaybackActive() {
            // This is also true when no package was given and any session exists, with controller
            // null; callers then send keys through AudioManager.
            return this.playbackActive;
        }

        /**
         * Whether music is playing.
         */
        public boolean isMusicActive() {
            // Comes from the chosen session's playback state when one matched, and from
            // AudioManager.isMusicActive otherwise.
            return this.musicActive;
        }

    }

    // ---- the names the newer code starts and asks this service by ----

    /** The work in progress of the service, by key; read by its callers as the service's state. */
    public static final java.util.concurrent.ConcurrentHashMap STATE_MAP = new java.util.concurrent.ConcurrentHashMap();

    /** Whether the phone is ringing to be found (the watch's find-phone), and since when. */
    public static volatile boolean searchPhoneRunning;
    /**
     * Set when a find-phone thread starts. Only searchPhoneRunning is cleared when the search
     * ends, so this field keeps the last start time.
     */
    public static volatile long searchPhoneStartTime;

    /**
     * enqueueWork, startWork and startServiceOrStartForegroundService all route through
     * startServiceSafely; none of them schedules work itself.
     */
    public static void enqueueWork(Context context, Intent intent) {
        startServiceSafely(context, intent);
    }

    public static void startWork(Context context, Intent intent) {
        startServiceSafely(context, intent);
    }

    public static void startServiceOrStartForegroundService(Context context, Intent intent) {
        startServiceSafely(context, intent);
    }

    /**
     * Explicit intent for this service that carries only an action, delivered through
     * startServiceSafely.
     */
    private static void action(Context context, String action) {
        Intent intent = new Intent(context, DeviceIntentService.class);
        intent.setAction(action);
        startServiceSafely(context, intent);
    }

    /** The do-not-disturb schedules are applied again and their next alarm armed. */
    public static void syncDnd(Context context) {
        action(context, "hu.example.haylou.hello.action.DND");
    }

    /**
     * sync and start only re-run the DND pass.
     */
    public static void sync(Context context) {
        syncDnd(context);
    }

    public static void start(Context context) {
        syncDnd(context);
    }

    /** The reminders' next alarm is armed again by the notification listener, which keeps them. */
    public static void startSync(Context context) {
        Intent intent = new Intent(context, AndroidNotificationListenerService.class);
        intent.setAction("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_REMINDER_ALARM");
        AndroidNotificationListenerService.startCommand(context, intent, true);
    }

    /** On a new link of the watch: the phone-side schedules and the battery report run again. */
    public static void onDeviceConnected(Context context) {
        // The DND pass is queued, and the battery broadcast is sent at once instead of waiting for
        // its alarm.
        syncDnd(context);
        context.sendBroadcast(buildBatteryPhoneIntent(context));
    }

    /** An incoming call is shown on the watch: the ringer is saved, so a mute from the watch can be undone. */
    public static void startCallAlert(Context context) {
        // stopCallAlert undoes this snapshot. Without a preceding start, restoreRingerMode finds
        // ringerMode at -1 and does nothing.
        saveRingerMode(context);
    }

    public static void stopCallAlert(Context context) {
        restoreRingerMode(context);
    }

    /**
     * Cancels any vibration this app started, the find-phone pattern included. The find-phone
     * thread still runs its loop and cleanup.
     */
    public static void stopVibration() {
        Vibrator vibrator = (Vibrator) AppContext.instance.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /** Ends what the service holds between runs: a find-phone ringtone still playing. */
    public static void release() {
        // Reads the volatile field once, so the check and the stop act on the same ringtone even
        // if the find-phone thread replaces it meanwhile. With the field null, that thread skips
        // restoring the music volume but still restores the ringer mode.
        Ringtone playing = ringtone;
        if (playing != null && playing.isPlaying()) {
            playing.stop();
        }
        ringtone = null;
        searchPhoneRunning = false;
    }

    /**
     * Unlike the touch actions, which search with 'ACTIVE', this looks only for the preferred
     * music app's session, or reports whether any session exists when no app is known.
     */
    public static MusicState findMediaSession(Context context, AppPreferences preferenceStore) {
        return getMusicState(context, preferenceStore, getMusicPackage(context, preferenceStore));
    }

    public static void sendMediaKey(Context context, MusicState musicState, int keyCode) {
        dispatchMediaKey(context, musicState, keyCode);
    }

    /** The broadcast that tells the service process the settings changed. */
    public static Intent createSettingsUpdateIntent(Context context) {
        Intent intent = new Intent(context, AndroidBroadcastReceiver.class);
        intent.setAction("hu.selronia.tibowa.action.ACTION_UPDATE_APP_DATA");
        return intent;
    }

    /**
     * createIntent and getBatteryAlarmPendingIntent return the battery-phone intent and its alarm
     * PendingIntent under other names.
     */
    public static Intent createIntent(Context context) {
        return buildBatteryPhoneIntent(context);
    }

    public static PendingIntent getBatteryAlarmPendingIntent(Context context) {
        return getBatteryPhoneAlarmIntent(context);
    }
}
