package unnamed;

import android.app.NotificationManager;
import android.os.Build;

import app.device.AppContext;
import hu.selronia.haylou.hello.ForegroundService;
import hu.selronia.haylou.hello.R;

/** The foreground service's notification: posted while the service runs (it keeps the app alive). */
public final class ForegroundNotificationHelper {
    public static final int NOTIFICATION_ID = 10001;

    private ForegroundNotificationHelper() {
    }

    public static void update(ForegroundService service, AppContext app) {
        if (service == null) {
            return;
        }
        ChannelHelper.createNotificationChannel(service, "CHANNEL_ID_FOREGROUND_SERVICE", NotificationManager.IMPORTANCE_LOW, R.string.intent_channel_name);
        NotificationBuilder builder = new NotificationBuilder(service, "CHANNEL_ID_FOREGROUND_SERVICE");
        builder.notification.icon = R.drawable.haylou_brush_01;
        builder.setContentTitle(service.getString(R.string.intent_channel_name));
        builder.setFlag(android.app.Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.setFlag(android.app.Notification.FLAG_ONGOING_EVENT, true);
        builder.priority = -1;
        builder.showWhen = false;
        builder.category = android.app.Notification.CATEGORY_SERVICE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || app.isForegroundServiceNeeded()) {
            service.startForeground(NOTIFICATION_ID, builder.build());
        }
    }
}
