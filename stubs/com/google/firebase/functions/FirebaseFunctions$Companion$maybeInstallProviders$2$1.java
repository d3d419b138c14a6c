/* Stand-in for Firebase Functions' provider-install listener: it only records the outcome; calls go on either way. */
package com.google.firebase.functions;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

public final class FirebaseFunctions$Companion$maybeInstallProviders$2$1 implements ProviderInstaller.ProviderInstallListener {
    public volatile Boolean installed;

    @Override
    public void onProviderInstalled() {
        installed = Boolean.TRUE;
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        installed = Boolean.FALSE;
    }
}
