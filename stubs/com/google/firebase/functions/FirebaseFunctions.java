package com.google.firebase.functions;

/**
 * Stand-in for Firebase's callable functions (not served by Maven Central): the functions of one
 * server. The address comes from useEmulator (host and port of a server the app's setting names,
 * e.g. one on this machine); without one, every call fails as unavailable.
 */
public class FirebaseFunctions {
    private final String region;
    private String host;
    private int port;
    int timeoutMillis = 30000;

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static FirebaseFunctions getInstance() {
        return new FirebaseFunctions("us-central1");
    }

    public static FirebaseFunctions getInstance(String region) {
        return new FirebaseFunctions(region);
    }

    public void useEmulator(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getRegion() {
        return region;
    }

    String getBaseUrl() {
        return host == null ? null : "http://" + host + ":" + port;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }
}
