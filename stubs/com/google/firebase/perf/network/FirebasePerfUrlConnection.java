/* Stand-in for Firebase Performance's URL connection wrapper: no performance service here, so connections go out as they are. */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Hands back the connection it is given, unwrapped. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
