/* Stand-in for a bundled ktor internal (machine-made name: HttpStatement); called members only. */
package io.ktor.client.statement;

import http.HttpRequestBuilder;

/** A request ready to run on a client. The client has no engine here, so running it fails. */
public final class com9_2 {
    public final HttpRequestBuilder builder;
    public final io.ktor.client.com5_2 client;

    public com9_2(HttpRequestBuilder builder, io.ktor.client.com5_2 client) {
        this.builder = builder;
        this.client = client;
    }

    public Object default_(Object continuation) {
        throw new IllegalStateException("No HTTP engine");
    }
}
