package io.sentry.android.replay;

/** Stand-in for the crash reporter's session-replay integration (no members called). */
public class com4_2 {
}
