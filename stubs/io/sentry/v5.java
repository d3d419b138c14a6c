/* Stand-in for a bundled Sentry internal (machine-made name: the session replay type); called members only. */
package io.sentry;

public enum v5 {
    SESSION,
    BUFFER
}
