/*
 * Runs queued intents one at a time on the IntentService worker thread while keeping the process
 * in the foreground with a low-priority service notification. Each intent carries a tag extra that
 * picks its handler: the notification listener, the MiBand or device handlers, or
 * UIBroadcastReceiver's Bluetooth handling. The notification is posted in onCreate and again
 * before every intent, and isRunning is true between onCreate and onDestroy.
 */
package hu.selronia.haylou.hello;

import app.device.AppContext;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import unnamed.ChannelHelper;
import unnamed.NotificationBuilder;
import unnamed.ServiceConfigurator;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class ForegroundIntentService extends IntentService {

    /**
     * Volatile so that threads other than the main one see the flag set in onCreate and cleared in
     * onDestroy.
     */
    public static volatile boolean isRunning;

    public static final long[] emptyVibrationPattern = new long[]{};

    public ForegroundIntentService() {
        super(ForegroundIntentService.class.getName());
        // With redelivery off, intents still pending when the process dies are not restarted, and
        // onHandleIntent still handles a null intent.
        setIntentRedelivery(false);
    }

    public final void startForegroundNotification() {
        ChannelHelper.createNotificationChannel(this, "CHANNEL_ID_INTENT_SERVICE", NotificationManager.IMPORTANCE_DEFAULT, R.string.intent_channel_name);

        NotificationBuilder nb = new NotificationBuilder(getApplicationContext(), "CHANNEL_ID_INTENT_SERVICE");

        nb.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        nb.notification.icon = R.drawable.haylou_brush_01;
        nb.setContentTitle(getString(R.string.intent_channel_name));

        nb.setContentText(getString(R.string.intent_channel_name));
        // low priority
        nb.priority = -1;
        // The notification is reposted under the same id for every intent, and this flag keeps
        // those reposts from alerting again.
        nb.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        nb.localOnly = true;

        nb.color = 0xFFFFFFFF;

        nb.category = Notification.CATEGORY_SERVICE;
        nb.showWhen = false;

        nb.notification.vibrate = emptyVibrationPattern;

        // Every call uses id 10000, so each repost replaces the previous notification.
        startForeground(10000, nb.build());
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping before calling super means later resource lookups here, such as getString for
        // the notification, go through the wrapped context.
        super.attachBaseContext(AppContext.instance.wrapContext(newBase));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        startForegroundNotification();

        ServiceConfigurator.configure(this, AppContext.instance.loadConfiguration());
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        startForegroundNotification();

        if (intent == null) {
            return;
        }

        String serviceTag = null;
        try {
            if (intent.getAction() != null) {
                serviceTag = intent.getStringExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG");
                if (serviceTag != null) {
                    switch (serviceTag) {
                        case "TAG_NLS_INTENT_SERVICE":
                            AndroidNotificationListenerService.startServiceSafely(this, intent, false);
                            break;
                        case "TAG_MIBAND_INTENT_SERVICE":
                            MiBandIntentService.handleAction(this, intent);
                            break;
                        case "TAG_DEVICE_INTENT_SERVICE":
                            DeviceIntentService.handleIntent(this, intent);
                            break;
                        case "TAG_UI_ONLINE_INTENT_SERVICE":
                            UIBroadcastReceiver.handleBluetoothEvent(this, intent);
                            break;
                    }
                }

                // Intents with an action end here whether or not a tag matched, so unknown tags
                // are ignored without a log entry, and intents without an action do nothing.
                return;
            }
        } catch (Exception exception) {
            // serviceTag is still null in the message if the failure came before the tag was read.
            AppContext.instance.logError("ForegroundIntentService.onHandleIntent() serviceTag: " + serviceTag, exception);
        }
    }
}
