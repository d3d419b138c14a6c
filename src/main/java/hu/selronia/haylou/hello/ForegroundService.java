package hu.selronia.haylou.hello;

import app.device.AppContext;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import unnamed.ForegroundNotificationHelper;

public class ForegroundService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy; volatile so threads calling getInstance() see the
     * latest value without locking.
     */
    public static volatile ForegroundService instance;

    /**
     * Gets the active instance of this {@link android.app.Service} if one exists, or <code>null</code>.
     * @return an instance of {@linkplain ForegroundService}, or <code>null</code>
     */
    public static ForegroundService getInstance() {
        return instance;
    }

    /**
     * Updates the notification of the active instance of {@linkplain ForegroundService}.
     */
    public static void updateNotification() {
        ForegroundNotificationHelper.update(getInstance(), AppContext.getInstance());
    }

    /**
     * Starts the {@linkplain ForegroundService}.
     * Starts as foreground service on Android O+.
     * @param context An Android context for {@linkplain Context#startService(Intent)}.
     * @param data Optional extra data.
     */
    public static void startServiceOrStartForegroundService(Context context, Intent data) {
        final Intent i = new Intent(context, ForegroundService.class);
        try {
            // Below Android O a plain startService is used; from O on startForegroundService, and
            // the extra records which path was taken.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                i.putExtra("hu.exampledevs.mibandage.extra.FOREGROUND_SERVICE", false);
                context.startService(i);
            } else {
                i.putExtra("hu.exampledevs.mibandage.extra.FOREGROUND_SERVICE", true);
                context.startForegroundService(i);
            }
        } catch (Exception e) {
            // Start failures are logged here and not rethrown to the caller.
            AppContext.instance.logError("ForegroundService.startServiceOrStartForegroundService()", e);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(AppContext.instance.wrapBaseContext(base));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ForegroundNotificationHelper.update(this, AppContext.getInstance());
    }

    @Override
    public void onDestroy() {
        // Cleared first so getInstance() no longer returns a service that is being torn down.
        instance = null;
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // After a START_STICKY restart the system may deliver a null intent.
        if (intent != null) {
            intent.getBooleanExtra("hu.exampledevs.mibandage.extra.FOREGROUND_SERVICE", false);
        }

        ForegroundNotificationHelper.update(this, AppContext.getInstance());

        if (!AppContext.getInstance().isForegroundServiceNeeded()) {
            stopForeground(true);
            stopSelf();
        }

        return START_STICKY;
    }
}
