/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package io.ktor.client.plugins.api;

/** The empty per-thread value map, and the id of the calling thread. */
public final class ThreadValues {
    public static final ThreadValueMap EMPTY = new ThreadValueMap(new long[0], new Object[0]);

    private ThreadValues() {
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
