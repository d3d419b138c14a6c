/* Stand-in for appcompat's API 24 helper: a locale list from comma-separated language tags. */
package androidx.appcompat.app;

import android.os.LocaleList;

public final class lpt7_2 {
    private lpt7_2() {
    }

    public static LocaleList throws_(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
