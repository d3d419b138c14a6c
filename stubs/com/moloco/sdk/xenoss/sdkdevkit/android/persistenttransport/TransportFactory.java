/* Stand-in for the Moloco SDK's persistent transport factory (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import android.content.Context;

/** Builds the persistent transport over the application context (nothing is sent here). */
public final class TransportFactory implements TransportHolder {
    public final Context context;

    public TransportFactory(Context context) {
        this.context = context;
    }
}
