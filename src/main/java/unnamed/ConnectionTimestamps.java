package unnamed;

import app.device.AppContext;

/** When the watch's activity and pulse data were last fetched (0: never), as the fetch stores them. */
public final class ConnectionTimestamps {
    private ConnectionTimestamps() {
    }

    public static long getActivityTime() {
        return AppContext.instance.getPreferences(null).getLong("pref_fetch_activity_last_time", 0L);
    }

    public static long getPulseTime() {
        return AppContext.instance.getPreferences(null).getLong("pref_fetch_pulse_last_time", 0L);
    }
}
