package compat;

import android.icu.text.MeasureFormat;
import android.icu.text.NumberFormat;

/**
 * The ICU formatters that the format caches hand back as plain objects, typed again.
 */
public final class IcuCasts {
    private IcuCasts() {
    }

    public static NumberFormat toNumberFormat(Object format) {
        return (NumberFormat) format;
    }

    public static MeasureFormat toMeasureFormat(Object format) {
        return (MeasureFormat) format;
    }
}
