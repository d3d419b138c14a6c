/* Stand-in for a bundled Sentry Android internal (machine-made name); called members only. */
package io.sentry.android.core;

import io.sentry.h0_2;
import io.sentry.i3_2;
import io.sentry.s0;

/** Drops the scope's transaction if it is still the one the activity started. */
public final class com6_2 implements i3_2 {
    private final ActivityLifecycleIntegration integration;
    private final h0_2 scope;
    private final s0 transaction;

    public com6_2(ActivityLifecycleIntegration integration, h0_2 scope, s0 transaction) {
        this.integration = integration;
        this.scope = scope;
        this.transaction = transaction;
    }

    @Override
    public void extends_(s0 current) {
        if (current == transaction) {
            scope.protected_();
        }
    }
}
