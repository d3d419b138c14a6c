/* Stand-in for the Moloco SDK's context provider service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

import android.content.Context;

/** Hands out the application context it was built with. */
public final class ContextProvider2 {
    public final Context context;

    public ContextProvider2(Context context) {
        this.context = context;
    }
}
