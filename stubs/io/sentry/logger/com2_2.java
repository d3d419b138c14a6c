/* Stand-in for a bundled Sentry internal (machine-made name: its log batch processor); called members only. */
package io.sentry.logger;

import io.sentry.SentryExecutorService;
import io.sentry.u5;

/** Sends logs in batches on its executor (finally_), by the options (throws_). */
public final class com2_2 {
    public final u5 throws_;
    public final SentryExecutorService finally_ = new SentryExecutorService();

    public com2_2(u5 options) {
        this.throws_ = options;
    }
}
