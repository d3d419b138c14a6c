/*
 * Contract for a source whose token can be read, reset and checked for readiness.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

public interface BidTokenProvider {
    String getToken();
    void reset();
    boolean isReady();
}
