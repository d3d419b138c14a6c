/* Stand-in for a bundled Sentry internal (machine-made name: its scope observer that persists to the cache); called members only. */
package io.sentry.cache;

import io.sentry.u5;

/** Persists scope changes under the options' cache directory (throws_: the options). */
public final class com8_2 {
    public final u5 throws_;

    public com8_2(u5 options) {
        this.throws_ = options;
    }
}
