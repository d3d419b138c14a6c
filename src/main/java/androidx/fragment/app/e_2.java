package androidx.fragment.app;

import android.media.metrics.LogSessionId;
import android.os.VibratorManager;
import android.util.Log;

/**
 * The app's outlined helpers filed under this name: catch_ logs an ad network that no branch
 * handles, after the caller's message.
 */
public final class e_2 implements app.device.RemoteCall {
    /** The instance form: a task picked by its tag, as the service schedules it. */
    public final int tag;

    private e_2() {
        this.tag = 0;
    }

    public e_2(int tag) {
        this.tag = tag;
    }

    public static void catch_(Object value, String message) {
        Log.e("TiBoWa", message + value);
    }

    /** The platform's "no log session" id, which a track or codec is not given. */
    public static LogSessionId throw_() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static VibratorManager import_(Object service) {
        return (VibratorManager) service;
    }

    /** Logs a message built from its parts: the builder so far, then middle and last. */
    public static void transient_(StringBuilder message, String middle, Object last) {
        message.append(middle).append(last);
        Log.w("TiBoWa", message.toString());
    }

    /** Logs prefix followed by the four parts in order. */
    public static void instanceof_(String first, String second, String third, String fourth, String prefix) {
        Log.w("TiBoWa", prefix + first + second + third + fourth);
    }

    /** As a call on the watch service's binder (tag 27): the service updates its data (callUpdateDataInService). */
    @Override
    public void call(app.aidl.UiService service) throws android.os.RemoteException {
        if (tag == 27) {
            service.stop();
        }
    }
}
