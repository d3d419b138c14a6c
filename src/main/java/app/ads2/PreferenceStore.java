/*
 * Bundles SharedPreferences with a PrefsSerializer and a key-filter function that is fixed to
 * PrefsDefinitions.INSTANCE rather than supplied by callers.
 */
package app.ads2;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final PrefsSerializer sessionInfo;
    public final Function1 keyFilter;

    public PreferenceStore(SharedPreferences preferences, PrefsSerializer sessionInfo) {
        PrefsDefinitions keys = PrefsDefinitions.INSTANCE;
        // sessionInfo is checked for null and fails fast, while preferences is stored without any
        // check.
        Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
        Intrinsics.checkNotNullParameter(keys, "keys");
        this.preferences = preferences;
        this.sessionInfo = sessionInfo;
        this.keyFilter = keys;
    }
}
