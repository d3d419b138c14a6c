package com.google.firebase.appcheck.internal;

/**
 * Stand-in for Firebase App Check's token exchange response (Firebase is not in the app); no members
 * are called.
 */
public final class AppCheckTokenResponse {
    private AppCheckTokenResponse() {
    }
}
