package hu.selronia.tibowa.uimanager;

import java.util.Locale;

/**
 * Formats with an explicit locale.
 */
public final class LocaleFormatUtils {
    private LocaleFormatUtils() {
    }

    public static String format2(Locale locale, String format, Object... args) {
        return String.format(locale, format, args);
    }
}
