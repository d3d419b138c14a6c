/* Stand-in for a bundled Compose UI text internal (machine-made name); called members only. */
package compat;

import android.text.style.LocaleSpan;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Platform calls of newer API levels. */
public final class PlatformCompat {
    private PlatformCompat() {
    }

    public static android.os.LocaleList createLocaleList(java.util.Locale... locales) {
        return new android.os.LocaleList(locales);
    }

    public static LocaleSpan createLocaleSpan(android.os.LocaleList locales) {
        return new LocaleSpan(locales);
    }

    /** Shuts the executor down and waits for its tasks to end. */
    public static void closeExecutor(ExecutorService executor) {
        executor.shutdown();
        try {
            while (!executor.awaitTermination(1L, TimeUnit.DAYS)) {
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
