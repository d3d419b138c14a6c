/* Stand-in for the Moloco SDK's key-value preferences store (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

import android.content.SharedPreferences;

/** String values kept in the SharedPreferences file it was opened over. */
public final class KeyValueStorage {
    public final SharedPreferences preferences;

    public KeyValueStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored value, or null when the key has none. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
