package com.google.firebase.functions;

/** Stand-in for Firebase's callable functions: a failed call and its kind. */
public class FirebaseFunctionsException extends Exception {
    public enum Code {
        INTERNAL,
        UNAVAILABLE
    }

    private final Code code;

    public FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
