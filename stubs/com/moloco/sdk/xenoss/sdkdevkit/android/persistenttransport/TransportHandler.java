/* Stand-in for the Moloco SDK's persistent transport handler (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

/** Hands requests to the transport it holds (nothing is sent here). */
public final class TransportHandler implements TransportManager {
    public final TransportHolder holder;

    public TransportHandler(TransportHolder holder) {
        this.holder = holder;
    }
}
