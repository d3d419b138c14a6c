/* Stand-in for the minifier's outlined helpers that the code calls under this name (platform calls split out by
   API level, log messages built from parts), each doing the platform's work; the instance form is a tagged task. */
package androidx.fragment.app;

import android.media.metrics.LogSessionId;
import android.os.VibratorManager;
import android.util.Log;

public final class e_2 {
    public final int tag;

    public e_2(int tag) {
        this.tag = tag;
    }

    public static LogSessionId throw_() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static VibratorManager import_(Object service) {
        return (VibratorManager) service;
    }

    public static void catch_(Object value, String prefix) {
        Log.e("", prefix + value);
    }

    public static void transient_(StringBuilder message, String middle, Object last) {
        message.append(middle).append(last);
        Log.w("", message.toString());
    }

    public static void instanceof_(String first, String second, String third, String fourth, String prefix) {
        Log.w("", prefix + first + second + third + fourth);
    }
}
