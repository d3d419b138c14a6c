package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The services' notification builder: NotificationCompat.Builder whose settings the services also
 * set as fields (category, priority, the Notification's icon, flags, defaults and vibration);
 * build() applies them.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public String category;
    public int priority;
    public boolean localOnly;
    public int color;
    public boolean showWhen = true;
    public int visibility;
    public int badgeIconType;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** Sets or clears one Notification.FLAG_* bit (auto cancel, ongoing, only alert once, ...). */
    public NotificationBuilder setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
        return this;
    }

    /** The text cut to the length a notification keeps. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        if (category != null) {
            setCategory(category);
        }
        setPriority(priority);
        setLocalOnly(localOnly);
        setColor(color);
        setShowWhen(showWhen);
        setVisibility(visibility);
        setBadgeIconType(badgeIconType);
        if (contentIntent != null) {
            setContentIntent(contentIntent);
        }
        if (notification.icon != 0) {
            setSmallIcon(notification.icon);
        }
        if (notification.vibrate != null) {
            setVibrate(notification.vibrate);
        }
        if (notification.defaults != 0) {
            setDefaults(notification.defaults);
        }
        Notification built = super.build();
        built.flags |= notification.flags;
        return built;
    }
}
