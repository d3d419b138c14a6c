package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.RemoteViews;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.device.AppContext;

/**
 * The services' notification channels, wake locks, ringer and do-not-disturb state, and the
 * click actions inside a notification's custom view.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static void createNotificationChannel(Context context, String channelId, int importance, int nameId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(nameId), importance));
            }
        }
    }

    public static void createChannel(Context context, String channelId, int importance, int nameId) {
        createNotificationChannel(context, channelId, importance, nameId);
    }

    /** A partial wake lock that releases itself after timeout ms. */
    public static void acquireWakeLock(Context context, long timeout, String tag) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "HelloHaylou:" + tag).acquire(timeout);
    }

    public static boolean isRingerMuted(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    /** Turns the system's do-not-disturb on (priority only) when the app may change it. */
    public static void enableSystemDnd() {
        NotificationManager manager = (NotificationManager) AppContext.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manager.isNotificationPolicyAccessGranted()) {
            manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
        }
    }

    public static void disableSystemDnd(SharedPreferences preferences) {
        NotificationManager manager = (NotificationManager) AppContext.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manager.isNotificationPolicyAccessGranted()) {
            manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
        }
    }

    // the click actions that a RemoteViews holds, each with the id of its view
    private static ArrayList<Object> actions(Notification notification) {
        RemoteViews views = notification.contentView != null ? notification.contentView : notification.bigContentView;
        if (views == null) {
            return null;
        }
        try {
            Field field = RemoteViews.class.getDeclaredField("mActions");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            ArrayList<Object> list = (ArrayList<Object>) field.get(views);
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    private static int viewId(Object action) {
        try {
            Field field = action.getClass().getSuperclass().getDeclaredField("mViewId");
            field.setAccessible(true);
            return field.getInt(action);
        } catch (Exception e) {
            try {
                Field field = action.getClass().getDeclaredField("mViewId");
                field.setAccessible(true);
                return field.getInt(action);
            } catch (Exception ignored) {
                return 0;
            }
        }
    }

    /** Whether the notification's custom view sets up something for the view of that id. */
    public static boolean hasViewAction(Notification notification, int layoutId) {
        ArrayList<Object> list = actions(notification);
        return list != null && !list.isEmpty() && (notification.contentView != null && notification.contentView.getLayoutId() == layoutId
                || notification.bigContentView != null && notification.bigContentView.getLayoutId() == layoutId);
    }

    /** The value of the given type that the custom view sets for the view of that id (its click intent). */
    public static Object getViewActionExtra(Notification notification, int layoutId, int viewId, Class<?> type) {
        ArrayList<Object> list = actions(notification);
        if (list == null) {
            return null;
        }
        for (Object action : list) {
            if (viewId(action) != viewId) {
                continue;
            }
            for (Field field : action.getClass().getDeclaredFields()) {
                if (type.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        return field.get(action);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when the device has a connected network; otherwise false, and with showMessage a short
     * notice tells the user so.
     */
    public static boolean checkNetworkConnection(android.app.Activity activity, boolean showMessage) {
        if (app.device.StringDecoder.isOnline(activity)) {
            return true;
        }
        if (showMessage) {
            android.widget.Toast.makeText(activity, hu.selronia.haylou.hello.R.string.no_network_connection, android.widget.Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * True when the device's location is on; otherwise false, and with showMessage a short notice
     * tells the user that the weather needs the location.
     */
    public static boolean ensureLocationEnabled(android.app.Activity activity, boolean showMessage) {
        android.location.LocationManager manager =
                (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && androidx.core.location.LocationManagerCompat.isLocationEnabled(manager)) {
            return true;
        }
        if (showMessage) {
            android.widget.Toast.makeText(activity, hu.selronia.haylou.hello.R.string.weather_location_need,
                    android.widget.Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * The way the app reaches the watch, as the connection page's title names it after the model:
     * the stored auth mode ("COOPERATION", the default, or "STANDALONE").
     */
    public static String getChannelName(Context context) {
        return ((AppContext) context.getApplicationContext()).getPreferences().getString("pref_auth", "COOPERATION");
    }
}
