package org.bidon.unityads;

import org.bidon.sdk.adapter.DemandId;

public abstract class com2_2 {
    /**
     * Demand id shared by every error this adapter builds below.
     */
    public static final DemandId throws_ = new DemandId("unityads");
}
