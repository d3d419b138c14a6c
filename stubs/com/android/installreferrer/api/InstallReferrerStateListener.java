package com.android.installreferrer.api;

/** Stand-in for the Play install-referrer library (not served by Maven Central): hears how the
 *  connection to the referrer service went. */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
