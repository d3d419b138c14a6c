package app.common;

import android.app.NotificationManager;
import android.content.Context;

import hu.selronia.haylou.hello.R;
import unnamed.ChannelHelper;

/**
 * The app's notification channels, made up front (the main screen's first pass) with the ids, names
 * and importances the services post under. Each service still makes its own channel when it first
 * posts; the call and battery channels are left to their services, which name them.
 */
public final class ChannelKt {
    private ChannelKt() {
    }

    public static void createChannels(Context context) {
        ChannelHelper.createNotificationChannel(context, "CHANNEL_ID_FOREGROUND_SERVICE", NotificationManager.IMPORTANCE_LOW, R.string.intent_channel_name);
        ChannelHelper.createNotificationChannel(context, "CHANNEL_ID_INTENT_SERVICE", NotificationManager.IMPORTANCE_DEFAULT, R.string.intent_channel_name);
        ChannelHelper.createNotificationChannel(context, "CHANNEL_ID_NOTIFICATION", NotificationManager.IMPORTANCE_DEFAULT, R.string.text_intent_service_name);
    }
}
