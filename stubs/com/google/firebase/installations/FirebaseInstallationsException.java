/* Stand-in for Firebase Installations' error (the SDK is not in the app). */
package com.google.firebase.installations;

public class FirebaseInstallationsException extends Exception {
    public FirebaseInstallationsException(String message) {
        super(message);
    }
}
