/* Stand-in for the Moloco SDK's local file storage service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

import android.content.Context;

/** Holds the application context the SDK's local files live under. */
public final class LocalStorage {
    public final Context context;

    public LocalStorage(Context context) {
        this.context = context;
    }
}
