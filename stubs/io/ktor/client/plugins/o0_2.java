/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package io.ktor.client.plugins;

/** The timeout capability: the key a request's timeout settings stand under in its engine capabilities. */
public final class o0_2 {
    public static final o0_2 throws_ = new o0_2();

    private o0_2() {
    }

    @Override
    public String toString() {
        return "HttpTimeoutCapability";
    }
}
