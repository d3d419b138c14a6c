/*
 * Passes each SharedPreferences change to FilterHost.readConsentValue, so consent values are
 * re-read whenever the watched preferences change.
 */
package io.bidmachine;

import android.content.SharedPreferences;

public final class BindingListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final FilterHost privacyConfig;

    public BindingListener(FilterHost privacyConfig) {
        this.privacyConfig = privacyConfig;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the changed key is forwarded, and the host decides whether that key matters.
        privacyConfig.readConsentValue(sharedPreferences, key);
    }
}
