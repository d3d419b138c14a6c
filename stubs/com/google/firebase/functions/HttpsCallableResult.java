package com.google.firebase.functions;

/** Stand-in for Firebase's callable functions (not served by Maven Central): a call's result. */
public class HttpsCallableResult {
    private final Object data;

    public HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
