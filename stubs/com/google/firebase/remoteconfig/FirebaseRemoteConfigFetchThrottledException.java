/* Stand-in for Firebase Remote Config: no config server here. */
package com.google.firebase.remoteconfig;

/** A fetch refused because fetches came too often: when the next one may be made. */
public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.", Code.UNKNOWN);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
