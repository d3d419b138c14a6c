package unnamed;

import android.content.Intent;
import android.service.notification.StatusBarNotification;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;

/** One posted notification, handled on the listener's worker thread. */
public final class NotificationPostTask implements Runnable {
    public final AndroidNotificationListenerService service;
    public final StatusBarNotification notification;

    public NotificationPostTask(AndroidNotificationListenerService service, StatusBarNotification notification) {
        this.service = service;
        this.notification = notification;
    }

    @Override
    public void run() {
        service.handleIntent(new Intent("hu.exampleapps.haylou.hello.action.HAVE_NOTIF_IMMEDIATE"), notification);
    }
}
