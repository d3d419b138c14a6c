package org.zaldetra.vungle;

import org.zaldetra.sdk.adapter.DemandId;

public abstract class com2_2 {
    /**
     * Fixed demand id string, created once at class load.
     */
    public static final DemandId throws_ = new DemandId("vungle");
}
