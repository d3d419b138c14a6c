package unnamed;

import android.os.Bundle;

/**
 * The settings screen's arguments: the key of the preference screen to show (pref_screen_key, as
 * SettingsFragment's onPreferenceStartScreen/onPreferenceStartFragment pass it); none for the root.
 */
public final class PreferenceArgs {
    private final String preferenceRoot;

    private PreferenceArgs(String preferenceRoot) {
        this.preferenceRoot = preferenceRoot;
    }

    public static PreferenceArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PreferenceArgs.class.getClassLoader());
        return new PreferenceArgs(bundle.containsKey("pref_screen_key") ? bundle.getString("pref_screen_key") : null);
    }

    public String getPreferenceRoot() {
        return preferenceRoot;
    }
}
