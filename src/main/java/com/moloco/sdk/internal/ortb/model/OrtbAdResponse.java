package com.moloco.sdk.internal.ortb.model;

import java.util.List;

/**
 * A bid response: its seat groups in the order the server sent them.
 */
public final class OrtbAdResponse {

    public final List<OrtbAdGroup> groups;

    public OrtbAdResponse(List<OrtbAdGroup> groups) {
        this.groups = groups;
    }
}
