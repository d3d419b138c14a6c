package unnamed;

import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.device.IntentServiceHandler;

/**
 * The notification listener's worker thread: intents for the services are queued to it and run
 * there one at a time by IntentServiceHandler, chosen by their INTENT_SERVICE_TAG.
 */
public final class ServiceWorker {
    public volatile HandlerThread thread;
    public volatile Looper looper;
    public final IntentServiceHandler handler;

    public ServiceWorker(String name) {
        thread = new HandlerThread(name);
        thread.start();
        looper = thread.getLooper();
        handler = new IntentServiceHandler(looper);
    }

    /** The message code of the service an intent is for (IntentServiceHandler's cases). */
    public static int what(Intent intent) {
        String tag = intent.getStringExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG");
        if (tag == null) {
            return 1000;
        }
        switch (tag) {
            case "TAG_UI_ONLINE_INTENT_SERVICE":
                return 997;
            case "TAG_WEATHER_INTENT_SERVICE":
                return 998;
            case "TAG_DEVICE_INTENT_SERVICE":
                return 999;
            case "TAG_NLS_INTENT_SERVICE":
                return 1001;
            default:
                return 1000;
        }
    }

    public void enqueue(Intent intent) {
        handler.sendMessage(Message.obtain(handler, what(intent), intent));
    }
}
