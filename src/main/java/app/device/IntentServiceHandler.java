/*
 * Runs on the given Looper and dispatches each Message by its what code to a static handler of an
 * app component, passing AppContext.instance and the message's Intent. Codes 997 to 1000 each hand
 * the Intent to one receiver or intent service, 1001 carries notification work, and any other code
 * sends a PendingIntent held in obj. Every exception is caught and logged with the code, so one
 * bad message does not end processing on the Looper's thread.
 */
package app.device;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.service.notification.StatusBarNotification;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.haylou.hello.weather.WeatherIntentService;

public final class IntentServiceHandler extends Handler {

    public IntentServiceHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            // In the four cases below obj is cast to Intent; an object of another type throws
            // ClassCastException, which the outer catch logs.
            switch (message.what) {
                case 997:
                    UIBroadcastReceiver.handleBluetoothEvent(AppContext.instance, (Intent) message.obj);
                    break;
                case 998:
                    WeatherIntentService.handleIntent(AppContext.instance, (Intent) message.obj);
                    break;
                case 999:
                    DeviceIntentService.handleIntent(AppContext.instance, (Intent) message.obj);
                    break;
                case 1000:
                    MiBandIntentService.handleIntent(AppContext.instance, (Intent) message.obj);
                    break;
                case 1001:
                    // Code 1001 accepts either an Intent or a StatusBarNotification in obj.
                    if (!(message.obj instanceof StatusBarNotification)) {
                        // With the listener service running, the Intent is processed directly with
                        // no notification attached; otherwise it is forwarded through the app
                        // context with false.
                        if (AndroidNotificationListenerService.instance != null) {
                            AndroidNotificationListenerService.processNotification((Intent) message.obj, null);
                            break;
                        } else if (Build.VERSION.SDK_INT >= 34) {
                            AndroidNotificationListenerService.forwardIntent(AppContext.instance, (Intent) message.obj, false);
                            break;
                        } else {
                            AndroidNotificationListenerService.forwardIntent(AppContext.instance, (Intent) message.obj, false);
                            break;
                        }
                    } else {
                        // A StatusBarNotification is wrapped with a fresh immediate-notification
                        // action Intent and processed only while the listener instance exists;
                        // otherwise the message is dropped.
                        Intent intent = new Intent("com.example.watchapp.action.HAVE_NOTIF_IMMEDIATE");
                        if (AndroidNotificationListenerService.instance != null) {
                            AndroidNotificationListenerService.processNotification(intent, (StatusBarNotification) message.obj);
                            break;
                        }
                    }
                    break;
                default:
                    Object obj = message.obj;
                    // Any other code acts only when obj is a PendingIntent; a message with a
                    // different or null obj is ignored.
                    if (obj != null && (obj instanceof PendingIntent)) {
                        PendingIntent pendingIntent = (PendingIntent) obj;
                        try {
                            pendingIntent.send();
                            break;
                        } catch (PendingIntent.CanceledException e) {
                            AppContext.instance.logError("IntentServiceHandler.handleMessage() msg.what: " + message.what, e);
                            break;
                        }
                    }
            }
        } catch (Exception e2) {
            // Catches failures from any case, including bad casts, so they are logged rather than
            // thrown out of handleMessage.
            AppContext.instance.logError("IntentServiceHandler.handleMessage() msg.what: " + message.what, e2);
        }
    }
}
