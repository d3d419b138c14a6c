/* Stand-in for appcompat's AppCompatDelegate statics under their minified names: the live delegates (g), the requested app locales (c) and whether the framework sync ran (f). */
package androidx.appcompat.app;

import androidx.collection.com7;

import locale.LocaleListHolder;

public abstract class prn_2 {
    public static final com7 g = new com7();
    public static LocaleListHolder c;
    public static volatile boolean f;
}
