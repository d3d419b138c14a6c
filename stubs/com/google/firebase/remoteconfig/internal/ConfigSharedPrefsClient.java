/* Stand-in for a bundled Firebase Remote Config internal (machine-made name); called members only. */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

/** The fetch and realtime-stream state kept in shared preferences (throws_), edited under default_. */
public class ConfigSharedPrefsClient {
    /** No backoff in force. */
    public static final Date while_ = new Date(-1L);

    public final SharedPreferences throws_;
    public final Object default_ = new Object();

    public ConfigSharedPrefsClient(SharedPreferences preferences) {
        throws_ = preferences;
    }

    /** The last fetch was throttled. */
    public void throw_() {
        synchronized (default_) {
            throws_.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    /** The last fetch failed. */
    public void super_() {
        synchronized (default_) {
            throws_.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    /** The realtime stream's failed attempts and when its backoff ends. */
    public void finally_(int failedStreams, Date backoffEnd) {
        synchronized (default_) {
            throws_.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    public int failedStreams() {
        synchronized (default_) {
            return throws_.getInt("num_failed_realtime_streams", 0);
        }
    }
}
