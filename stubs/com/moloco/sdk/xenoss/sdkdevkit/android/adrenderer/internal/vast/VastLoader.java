/* Stand-in for the Moloco SDK's VAST loader (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportManager;

/** Loads VAST documents over the transport it was given (nothing is loaded here). */
public final class VastLoader {
    public final TransportManager transport;

    public VastLoader(TransportManager transport) {
        this.transport = transport;
    }
}
