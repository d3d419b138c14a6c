package com.google.firebase.appcheck.internal;

/**
 * Stand-in for Firebase App Check's token (Firebase is not in the app): no App Check token can be
 * had, so building one from a response refuses.
 */
public final class DefaultAppCheckToken {
    private DefaultAppCheckToken() {
    }

    public static DefaultAppCheckToken constructFromAppCheckTokenResponse(AppCheckTokenResponse response) {
        throw new IllegalStateException("Firebase App Check is not in the app");
    }
}
