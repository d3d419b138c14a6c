package com.moloco.sdk.internal.ortb.model;

import java.util.List;

/**
 * One group of a bid response and its ads, in order.
 */
public final class OrtbAdGroup {

    public final List<OrtbAdModel> items;

    public OrtbAdGroup(List<OrtbAdModel> items) {
        this.items = items;
    }
}
