package io.sentry.transport;

/** Stand-in for the crash reporter's rate limiter clock: counts from the start value it is given. */
public class lpt8_2 {
    public long value;

    public lpt8_2(long start) {
        this.value = start;
    }
}
