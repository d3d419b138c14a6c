/* Stand-in for appcompat's API 33 helpers: the app locales of the platform's LocaleManager. */
package androidx.appcompat.app;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class lpt8_2 {
    private lpt8_2() {
    }

    public static LocaleList throws_(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void default_(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
