package org.bidon.vungle;

import org.bidon.sdk.adapter.DemandId;

public abstract class com2_2 {
    /**
     * Fixed demand id string, created once at class load.
     */
    public static final DemandId throws_ = new DemandId("vungle");
}
