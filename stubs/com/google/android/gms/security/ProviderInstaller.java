/* Stand-in for Play services' security provider installer: there are no Play services here, so an install reports failure (service missing) to its listener. */
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;

public final class ProviderInstaller {
    /** Play services' "service missing" result code. */
    public static final int SERVICE_MISSING = 1;

    private ProviderInstaller() {
    }

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }

    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        listener.onProviderInstallFailed(SERVICE_MISSING, null);
    }
}
