package core;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Stream helpers that never throw, and the main-thread handler that I/O results are posted to.
 */
public final class IoUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private IoUtils() {
    }

    public static void flushQuietly(Flushable flushable) {
        if (flushable == null) {
            return;
        }
        try {
            flushable.flush();
        } catch (Throwable ignored) {
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
