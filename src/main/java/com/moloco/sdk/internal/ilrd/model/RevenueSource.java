/*
 * Names the two revenue sources, MAX and LEVELPLAY, that revenue providers report through
 * getRevenueSource.
 */
package com.moloco.sdk.internal.ilrd.model;

public enum RevenueSource {
    MAX,
    LEVELPLAY;

    private RevenueSource() {}
}
