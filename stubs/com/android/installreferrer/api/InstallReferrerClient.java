package com.android.installreferrer.api;

import android.os.RemoteException;

/** Stand-in for the Play install-referrer library (not served by Maven Central): the store's referrer
 *  service can't be had here, so a connection always reports it unavailable and no details can be read. */
public class InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        throw new RemoteException("install referrer service not connected");
    }

    public void endConnection() {
    }
}
