/* Stand-in for a bundled ktor internal (the default body type of a request); called members only. */
package http;

import records.ActivityRecord;

public final class RequestDefaults {
    /** A response read as raw bytes. */
    public static final ActivityRecord defaultType = new ActivityRecord(byte[].class);

    private RequestDefaults() {
    }
}
