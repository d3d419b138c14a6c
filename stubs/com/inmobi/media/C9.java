/* Stand-in for a bundled InMobi internal (machine-made name): the SDK's background coroutine scope (IO threads);
   called members only. */
package com.inmobi.media;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class C9 {
    public static final CoroutineScope c = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    private C9() {
    }
}
