package app.config;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Close and flush that swallow the IOException, for finally blocks; null is allowed.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void flushQuietly(Flushable flushable) {
        if (flushable != null) {
            try {
                flushable.flush();
            } catch (IOException ignored) {
            }
        }
    }
}
