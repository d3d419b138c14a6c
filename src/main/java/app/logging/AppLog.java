package app.logging;

import android.util.Log;

/** The app's error log (logcat, under the app's tag). */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();

    private AppLog() {
    }

    public void error(String where, Throwable e) {
        Log.e("TiBoWa", where, e);
    }
}
