/* Stand-in for the Moloco SDK's app-scoped service bundle (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

import android.content.Context;

/** The application context and app settings the bundled services share. */
public final class ServiceBundle {
    public final Context context;
    public final AppSettings appSettings;

    public ServiceBundle(Context context, AppSettings appSettings) {
        this.context = context;
        this.appSettings = appSettings;
    }
}
