/* Stand-in for a minified Kotlin precondition helper: throw_ fails the argument check with the caller's message. */
package com.yandex.div2;

public final class oa0 {
    private oa0() {
    }

    public static void throw_(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails a range check with the caller's message. */
    public static void package__2(String message) {
        throw new ArrayIndexOutOfBoundsException(message);
    }

    /** Ends a failure message with the compared value and fails the argument check with it. */
    public static void extends_(int value, StringBuilder message) {
        message.append(value);
        throw new IllegalArgumentException(message.toString());
    }

    /** Fails a state check with the caller's message. */
    public static void continue_(String message) {
        throw new IllegalStateException(message);
    }
}
