package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.service.notification.NotificationListenerService;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;

/** Asks the system to bind the notification listener again (API 24+), posted on the main looper. */
public final class ServiceRestartTask implements Runnable {
    public final Context context;

    public ServiceRestartTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(new ComponentName(context, AndroidNotificationListenerService.class));
        }
    }
}
