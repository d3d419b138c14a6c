/* Stand-in for a bundled Appodeal internal (the SDK's shared instances, machine-made name); called members only. */
package com.appodeal.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class j_2 {
    private j_2() {
    }

    /** The ad cache's runner, made on first use. */
    public static final Lazy<c4> finally_ = LazyKt.lazy(c4::new);
}
