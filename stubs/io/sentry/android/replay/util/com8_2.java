package io.sentry.android.replay.util;

/** Stand-in for the crash reporter's session-replay marker of a text layout source (no members called). */
public interface com8_2 {
}
