/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.internal.scheduling;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The SDK's scope for work on the main thread. */
public final class com3_2 {
    public static final CoroutineScope throws_ = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    private com3_2() {
    }
}
