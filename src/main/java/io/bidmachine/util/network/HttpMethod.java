/*
 * Three HTTP methods, each carrying the verb string that getNetworkName returns; for example Post
 * gives POST.
 */
package io.bidmachine.util.network;

import org.jetbrains.annotations.NotNull;

public enum HttpMethod {
    Get("GET"), Post("POST"), Head("HEAD");

    public final String getNetworkName() {
        return this.networkName;
    }

    @NotNull
    private final String networkName;

    private HttpMethod(String networkName) {
        this.networkName = networkName;
    }
}
