/* Stand-in for Firebase Installations' stored entry (the SDK is not in the app); called members only. */
package com.google.firebase.installations.local;

/** The installation id (fid) and refresh token stored on the device, and whether the server registered it. */
public final class PersistedInstallationEntry {
    private final String firebaseInstallationId;
    private final String refreshToken;
    private final boolean registered;

    public PersistedInstallationEntry(String firebaseInstallationId, String refreshToken, boolean registered) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.refreshToken = refreshToken;
        this.registered = registered;
    }

    public String getFirebaseInstallationId() {
        return firebaseInstallationId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isRegistered() {
        return registered;
    }

    /** The entry with no id: the next start makes a new one. */
    public PersistedInstallationEntry withNoGeneratedFid() {
        return new PersistedInstallationEntry(null, null, false);
    }
}
