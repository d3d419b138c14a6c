/* Stand-in for a bundled Sentry internal (machine-made name: its date helpers); called members only. */
package io.sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class lpt7_2 {
    private lpt7_2() {
    }

    /** The date of an ISO-8601 UTC timestamp ("2024-01-02T03:04:05.678Z"); a malformed one throws. */
    public static Date extends_(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(timestamp);
        } catch (ParseException e) {
            throw new IllegalArgumentException("timestamp is not ISO format " + timestamp, e);
        }
    }

    /** The date of a time in ms since the epoch. */
    public static Date default_(long millis) {
        return new Date(millis);
    }
}
