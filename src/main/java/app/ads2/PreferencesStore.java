/*
 * Wraps one SharedPreferences instance, given at construction and exposed as a final field.
 */
package app.ads2;

import android.content.SharedPreferences;

public final class PreferencesStore {
    public final SharedPreferences prefs;

    public PreferencesStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }
}
