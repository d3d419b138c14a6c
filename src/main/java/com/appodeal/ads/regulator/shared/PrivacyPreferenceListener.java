package com.appodeal.ads.regulator.shared;

import android.content.SharedPreferences;

import com.amazon.aps.ads.privacy.ApsPrivacyManager;

import dispatchers.CoroutineContexts;
import dispatchers.DispatcherHolder;

import kotlinx.coroutines.e_2;
import kotlinx.coroutines.Dispatchers;

public final class PrivacyPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int mode;
    public final Object payload;

    /**
     * The mode selects the branch below and must match the payload type, or the cast there throws
     * ClassCastException.
     */
    public PrivacyPreferenceListener(Object obj, int mode) {
        this.mode = mode;
        this.payload = obj;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // mode 0: payload is a ConsentStore; otherwise the change is forwarded to the ApsPrivacyManager payload
        switch (this.mode) {
            case 0:
                ConsentStore consentStore = (ConsentStore) this.payload;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The change is handled in a launched coroutine, so this callback returns before
                // the consent data is updated.
                e_2.for_(e_2.default_(CoroutineContexts.scopeContext), null, null, new PreferenceChangeHandler(key, consentStore, prefs, null), 3);
                return;
            default:
                ApsPrivacyManager.throws_((ApsPrivacyManager) this.payload, prefs, key);
                return;
        }
    }
}
