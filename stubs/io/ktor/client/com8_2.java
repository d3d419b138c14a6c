/* Stand-in for a bundled ktor internal (machine-made name: the HttpClient factory); called members only. */
package io.ktor.client;

public final class com8_2 {
    private com8_2() {
    }

    /** A new client set up by the given configuration (no engine here: nothing is sent). */
    public static com5_2 throws_(Object configuration) {
        return new com5_2();
    }
}
