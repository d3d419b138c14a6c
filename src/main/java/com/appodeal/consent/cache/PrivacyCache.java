/*
 * Holds the two SharedPreferences used for privacy data and an initialized flag that starts as
 * false. initialize suspends while FlagSettingListener runs on the IO dispatcher with this cache
 * and the given context.
 */
package com.appodeal.consent.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class PrivacyCache {
    public SharedPreferences defaultPreferences;
    public SharedPreferences privacyPreferences;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final Object initialize(Context context, app.coroutine.ContinuationImpl continuation) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        Object withContext = BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new FlagSettingListener(this, context, null), continuation);
        // Passes the suspension marker through when withContext suspends; otherwise it returns
        // Unit once the block has finished.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
