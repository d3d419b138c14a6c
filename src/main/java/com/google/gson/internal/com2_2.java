package com.google.gson.internal;

/**
 * The throw helper that the navigation argument classes and ApiCompat call when a value cannot be
 * stored or obtained: it always throws UnsupportedOperationException with the given message.
 */
public final class com2_2 {
    private com2_2() {
    }

    public static void protected_(String message) {
        throw new UnsupportedOperationException(message);
    }
}
