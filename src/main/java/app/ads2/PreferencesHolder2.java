package app.ads2;

import android.content.SharedPreferences;

/**
 * The default preferences that the IAB GPP strings are read from (PreferencesFactory builds it).
 */
public final class PreferencesHolder2 {
    public final SharedPreferences preferences;

    public PreferencesHolder2(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
