/* Stand-in for a bundled Appodeal internal (the ad cache's runner, machine-made name); called members only. */
package com.appodeal.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** Runs the cache requests of the ad types in its own scope (throws_). */
public final class c4 {
    public final Lazy<CoroutineScope> throws_ = LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
}
