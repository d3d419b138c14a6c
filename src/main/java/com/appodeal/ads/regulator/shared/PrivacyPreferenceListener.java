/*
 * Reacts to SharedPreferences changes in one of two ways, chosen by mode at construction. Mode 0
 * hands the changed key, the preferences and a ConsentStore to a PreferenceChangeHandler
 * coroutine. Any other mode passes the change straight to ApsPrivacyManager.throws_.
 */
package com.appodeal.ads.regulator.shared;

import android.content.SharedPreferences;

import com.amazon.aps.ads.privacy.ApsPrivacyManager;

import dispatchers.CoroutineContexts;
import dispatchers.DispatcherHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PrivacyPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int mode;
    public final Object payload;

    /**
     * The payload's type must match mode, or the cast in onSharedPreferenceChanged throws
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
                // launch returns at once, so the handler runs in a new scope built from
                // CoroutineContexts.scopeContext after this callback has already returned.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(CoroutineContexts.scopeContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreferenceChangeHandler(key, consentStore, prefs, null));
                return;
            default:
                // Runs synchronously on whichever thread delivered the preference change.
                ApsPrivacyManager.throws_((ApsPrivacyManager) this.payload, prefs, key);
                return;
        }
    }
}
