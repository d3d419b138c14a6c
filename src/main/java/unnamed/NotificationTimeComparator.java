package unnamed;

import android.service.notification.StatusBarNotification;

import java.util.Comparator;

/** Posted notifications, the newest first. */
public final class NotificationTimeComparator implements Comparator<StatusBarNotification> {
    public static final NotificationTimeComparator INSTANCE = new NotificationTimeComparator();

    @Override
    public int compare(StatusBarNotification first, StatusBarNotification second) {
        return Long.compare(second.getPostTime(), first.getPostTime());
    }
}
