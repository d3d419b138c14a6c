/* Stand-in for a bundled Compose UI text internal (machine-made name); called members only. */
package intl;

import java.util.List;

/** A list of locales, first the preferred one. */
public final class LocaleList {
    public final List<Entry> locales;

    public LocaleList(List<Entry> locales) {
        this.locales = locales;
    }

    public Entry first() {
        return locales.get(0);
    }

    /** One locale of the list. */
    public static final class Entry {
        public final java.util.Locale platformLocale;

        public Entry(java.util.Locale platformLocale) {
            this.platformLocale = platformLocale;
        }
    }
}
