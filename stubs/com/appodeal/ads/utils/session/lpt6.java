/* Stand-in for a bundled Appodeal internal (the session tracker, machine-made name); called members only. */
package com.appodeal.ads.utils.session;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Whether a session is running (throw_), and the session's state as a flow (package__2). */
public final class lpt6 {
    public final AtomicBoolean throw_ = new AtomicBoolean(false);
    public final Lazy<MutableStateFlow<com5_2>> package__2 =
            LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(new com5_2(new com4_2(0L, 0L, 0L, 0L, 0L))));
}
