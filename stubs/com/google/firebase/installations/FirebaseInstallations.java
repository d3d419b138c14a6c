/* Stand-in for Firebase Installations (the SDK is not in the app); called members only. */
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.remote.FirebaseInstallationServiceClient;

/**
 * The app's installation: its app (throws_), server client (default_) and the entry stored on the device
 * (read by finally_, replaced by super_); strictfp_ guards the stored entry across instances.
 */
public class FirebaseInstallations {
    public static final Object strictfp_ = new Object();

    public final FirebaseApp throws_;
    public final FirebaseInstallationServiceClient default_ = new FirebaseInstallationServiceClient();
    private PersistedInstallationEntry entry = new PersistedInstallationEntry(null, null, false);
    private String cachedFid;

    public FirebaseInstallations(FirebaseApp app) {
        this.throws_ = app;
    }

    /** Sets the id kept in memory (null forgets it). */
    public synchronized void private__2(String fid) {
        cachedFid = fid;
    }

    public PersistedInstallationEntry finally_() {
        synchronized (strictfp_) {
            return entry;
        }
    }

    public void super_(PersistedInstallationEntry newEntry) {
        synchronized (strictfp_) {
            entry = newEntry;
        }
    }
}
