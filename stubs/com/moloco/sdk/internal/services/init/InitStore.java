/* Stand-in for the Moloco SDK's initialisation store (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportConfig;

/** Keeps the transport configuration the initialisation runs with. */
public final class InitStore {
    public final TransportConfig transportConfig;

    public InitStore(TransportConfig transportConfig) {
        this.transportConfig = transportConfig;
    }
}
