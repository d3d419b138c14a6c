/* Stand-in for Firebase Installations' server client (the SDK is not in the app): no server here. */
package com.google.firebase.installations.remote;

import com.google.firebase.installations.FirebaseInstallationsException;

public class FirebaseInstallationServiceClient {
    /** Deleting an installation on the server: there is none to reach, so it fails. */
    public void deleteFirebaseInstallation(String apiKey, String fid, String projectId, String refreshToken)
            throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException("No installations server here.");
    }
}
