/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine.rendering;

import android.content.Context;

import codec.BrowserContext;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The rendering engine's one-time set-up: throws_ tells whether it ran, default_ is the browser
 * context it keeps (null until then), which the tracking requests take their user agent from.
 */
public final class com2_2 {
    public static final AtomicBoolean throws_ = new AtomicBoolean(false);
    public static volatile BrowserContext default_;

    /** Sets the engine up with context once; later calls hand back what the first one kept. */
    public static BrowserContext throws_(Context context) {
        if (throws_.compareAndSet(false, true)) {
            default_ = new BrowserContext(context, 0, false);
        }
        return default_;
    }
}
