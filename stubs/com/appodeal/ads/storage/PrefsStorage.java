/* Stand-in for an Appodeal SDK internal (not in the tree): SharedPreferences per StorageType and the scope their writes run on; called members only. */
package com.appodeal.ads.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PrefsStorage
{
    public final Lazy<CoroutineScope> scope = LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));

    public SharedPreferences storage_preferences(StorageType type)
    {
        return AppContext.context.getSharedPreferences("appodeal_" + type.name(), Context.MODE_PRIVATE);
    }
}
