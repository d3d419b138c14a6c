/* Stand-in for a bundled ktor internal (machine-made name: the request's timeout settings); called members only. */
package io.ktor.client.plugins;

import http.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class e0_2 {
    private e0_2() {
    }

    /** Runs the timeout configuration for the request; no engine reads it here. */
    public static void throws_(HttpRequestBuilder builder, Function1 configure) {
        configure.invoke(builder);
    }
}
