/* Stand-in for the Moloco SDK's context-bound storage service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

import android.content.Context;

/** Holds the application context the SDK's stores are opened with. */
public final class ContextStorage {
    public final Context context;

    public ContextStorage(Context context) {
        this.context = context;
    }
}
