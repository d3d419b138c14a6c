/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/** The SDK's settings: default_.throws_.throw_ is set when location tracking is turned off. */
public final class b4_2 {
    public static final b4_2 default_ = new b4_2();
    public final Flags throws_ = new Flags();

    public static final class Flags {
        public final AtomicBoolean throw_ = new AtomicBoolean();
    }
}
