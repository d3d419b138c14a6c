/* Stand-in for the Moloco SDK's network connectivity service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

import android.content.Context;

/** Holds the application context the connectivity state is read from. */
public final class ConnectivityMonitor {
    public final Context context;

    public ConnectivityMonitor(Context context) {
        this.context = context;
    }
}
