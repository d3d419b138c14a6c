package io.sentry.transport;

/** Stand-in for the crash reporter's transport gate: whether events may be sent now. */
public interface com8_2 {
    boolean isConnected();
}
