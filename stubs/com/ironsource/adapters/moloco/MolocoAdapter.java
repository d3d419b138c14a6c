/* Stand-in for a bundled internal of ironSource's Moloco adapter (machine-made name); called members only.
 * The adapter is not in the app: no Moloco network is initialised through it, so the status hand-off
 * (ads.moloco.InitializationListener2) does nothing. */
package com.ironsource.adapters.moloco;

import com.moloco.sdk.publisher.MolocoInitStatus;

public class MolocoAdapter {
    public static void throws_(MolocoAdapter adapter, MolocoInitStatus status) {
    }
}
