/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.repository;

import kotlinx.coroutines.CoroutineScope;

/** The renderer's resource repository: the scope (default_) its loads run in. */
public class h_2 implements io.bidmachine.rendering.com4_2 {
    public final CoroutineScope default_;

    public h_2(CoroutineScope scope) {
        default_ = scope;
    }
}
