/* Stand-in for androidx core's LocaleListCompat: a locale list, DEFAULT being the empty one. */
package locale;

import android.os.LocaleList;

public final class LocaleListHolder {
    public static final LocaleListHolder DEFAULT = new LocaleListHolder(new PlatformLocaleList(LocaleList.getEmptyLocaleList()));

    public final PlatformLocaleList locales;

    public LocaleListHolder(PlatformLocaleList locales) {
        this.locales = locales;
    }
}
