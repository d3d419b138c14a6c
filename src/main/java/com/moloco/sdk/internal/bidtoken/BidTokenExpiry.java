/*
 * Wraps one expiry time in milliseconds, which is fixed at construction.
 */
package com.moloco.sdk.internal.bidtoken;

public final class BidTokenExpiry {
    public final long expiryMillis;

    public BidTokenExpiry(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }
}
