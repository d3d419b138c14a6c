package org.bidon.yandex;

import org.bidon.sdk.adapter.DemandId;

public abstract class com3_2 {
    /**
     * Single demand id created at class load and shared.
     */
    public static final DemandId throws_ = new DemandId("yandex");
}
