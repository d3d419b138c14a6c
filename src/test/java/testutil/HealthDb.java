package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.device.AppPreferences;
import app.device.ByteArrayUtils;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.PreferenceDatabase;

import java.util.function.Predicate;

/** Test support: waits for a Room query LiveData, and closes the Application's databases after a test. */
public final class HealthDb {
    private HealthDb() {
    }

    /** Observes the LiveData and runs the main loop until its value passes the check (5 s at most). */
    public static <T> T await(LiveData<T> live, Predicate<T> done) {
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        try {
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = live.getValue();
                if (value != null && done.test(value)) {
                    return value;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            fail("no matching value: " + live.getValue());
            return null;
        } finally {
            live.removeObserver(observer);
        }
    }

    public static void close() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        if (PreferenceDatabase.instance != null) {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
        ByteArrayUtils.NUL_SEQUENCE.deviceManager = null;
    }
}
