package org.bidon.vungle;

import org.bidon.sdk.adapter.AdapterParameters;

public final class com3_2 implements AdapterParameters {
    public final String throws_;

    /**
     * The placement id is stored as given; null or empty is not checked.
     */
    public com3_2(String placementId) {
        this.throws_ = placementId;
    }
}
