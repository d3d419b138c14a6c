/* Stand-in for the Moloco SDK's persistent transport configuration lookup (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The transport configuration, built on first read; there is none here. */
public final class TransportConfigLocator {
    public static final Lazy transportConfig = LazyKt.lazyOf(null);

    private TransportConfigLocator() {
    }
}
