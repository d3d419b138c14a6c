/* Stand-in for the Moloco SDK's initialisation cache (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

import kotlin.coroutines.CoroutineContext;

/** The preferences file the last initialisation is cached in, and the context it is read on. */
public final class InitPrefs {
    public final SharedPreferences preferences;
    public final CoroutineContext context;

    public InitPrefs(SharedPreferences preferences, CoroutineContext context) {
        this.preferences = preferences;
        this.context = context;
    }
}
