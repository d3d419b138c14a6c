/* Stand-in for a bundled Appodeal internal (a key-value store, machine-made name); called members only. */
package com.appodeal.ads.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** Values by key, written in the store's own scope (default_). */
public final class b_2 {
    public final Map<String, String> values = new ConcurrentHashMap<>();
    public final Lazy<CoroutineScope> default_ = LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
}
