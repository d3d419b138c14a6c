package org.bidon.unityads;

import org.bidon.sdk.adapter.AdapterParameters;

public final class com3_2 implements AdapterParameters {
    public final String throws_;

    /**
     * The game id is stored as given; null or empty is not checked.
     */
    public com3_2(String gameId) {
        this.throws_ = gameId;
    }
}
