/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.internal.publisher;

import kotlinx.coroutines.CoroutineScope;

/** A publisher-facing ad: the scope (i) its listener calls run in. */
public class d_2 {
    public final CoroutineScope i;

    public d_2(CoroutineScope scope) {
        i = scope;
    }
}
