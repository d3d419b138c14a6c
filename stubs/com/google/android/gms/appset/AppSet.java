package com.google.android.gms.appset;

import android.content.Context;

/** Stand-in for Play services' app set API (not served by Maven Central): the client for a context. */
public final class AppSet {
    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient();
    }
}
