/* Stand-in for a Firebase App Check debug-provider internal (the SDK is not in the app); called members only. */
package com.google.firebase.appcheck.debug.internal;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the debug secret of one Firebase app in its own preferences file. */
public class StorageHelper {
    private static final String DEBUG_SECRET_KEY = "com.google.firebase.appcheck.debug.DEBUG_SECRET";

    private final SharedPreferences preferences;

    public StorageHelper(Context context, String persistenceKey) {
        preferences = context.getSharedPreferences("com.google.firebase.appcheck.debug.store." + persistenceKey,
                Context.MODE_PRIVATE);
    }

    /** The stored secret, null when none is stored yet. */
    public String retrieveDebugSecret() {
        return preferences.getString(DEBUG_SECRET_KEY, null);
    }

    public void saveDebugSecret(String secret) {
        preferences.edit().putString(DEBUG_SECRET_KEY, secret).apply();
    }
}
