/* Stand-in for a Firebase Remote Config internal (the SDK is not in the app); called members only. */
package com.google.firebase.remoteconfig;

/** Hands out the Remote Config instance by namespace; the app has the one ("firebase"). */
public class RemoteConfigComponent {
    public synchronized FirebaseRemoteConfig get(String namespace) {
        return FirebaseRemoteConfig.getInstance();
    }
}
