/* Stand-in for the Moloco SDK's MRAID full-screen activity (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** The MRAID screen's event flow (the screen itself never opens here). */
public final class MraidActivity {
    public static final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    private MraidActivity() {
    }
}
