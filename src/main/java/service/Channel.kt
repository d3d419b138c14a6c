package service

import android.content.ComponentName
import android.content.Context
import android.service.notification.NotificationListenerService
import hu.selronia.haylou.hello.AndroidNotificationListenerService
import hu.selronia.haylou.hello.ForegroundService

/** Asks the system to bind the notification listener again when it does not run. */
fun startNotificationService(context: Context) {
    if (AndroidNotificationListenerService.getRunningService() == null) {
        NotificationListenerService.requestRebind(ComponentName(context, AndroidNotificationListenerService::class.java))
    }
}

/** Starts the companion (foreground) service when it does not run. */
fun startCompanionService(context: Context) {
    if (ForegroundService.getInstance() == null) {
        ForegroundService.startServiceOrStartForegroundService(context, null)
    }
}
