package hu.selronia.tibowa.uimanager;

import app.weather2.UnitSystem;

import java.util.Locale;

/** Builds the date and number formats a watch-face preview is drawn with. */
public final class LocaleFormatsFactory {
    private LocaleFormatsFactory() {
    }

    /** The formats of the default locale, metric units. */
    public static LocaleFormats createDefault() {
        return new LocaleFormats(new DataKey(Locale.getDefault(), UnitSystem.METRIC));
    }
}
