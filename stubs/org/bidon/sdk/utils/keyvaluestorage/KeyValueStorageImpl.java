/* Stand-in for a bundled mediation SDK internal (its key-value store); called members only. */
package org.bidon.sdk.utils.keyvaluestorage;

import android.content.Context;
import android.preference.PreferenceManager;

public final class KeyValueStorageImpl {
    public final Context context;

    public KeyValueStorageImpl(Context context) {
        this.context = context;
    }

    /** The lazy preferences' initializer: the app's default preferences. */
    public static Object throws_(KeyValueStorageImpl storage) {
        return PreferenceManager.getDefaultSharedPreferences(storage.context);
    }
}
