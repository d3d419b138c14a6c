package unnamed;

import android.content.Context;

import hu.selronia.haylou.hello.ForegroundService;

/**
 * Follows the notification listener's life: the foreground notification shows whether it runs,
 * and a watch that connects asks the system to bind it again when it was let go.
 */
public final class BandServiceHelper {
    private BandServiceHelper() {
    }

    public static void onServiceCreated(Context context) {
        ForegroundService.updateNotification();
    }

    public static void onServiceDestroyed(Context service) {
        ForegroundService.updateNotification();
    }

    public static void rebind(Context context) {
        new ServiceRestartTask(context.getApplicationContext()).run();
    }
}
