/*
 * Each call makes a com3_2 over a new single-thread scheduled executor, with the thread factory
 * io.sentry.s_2(2) and the integration's d.
 */
package io.sentry.android.replay

import io.sentry.android.replay.util.com3_2
import java.util.concurrent.Executors

internal class nul(private val integration: ReplayIntegration) : Function0<com3_2> {
    override fun invoke(): com3_2 {
        return com3_2(
            Executors.newSingleThreadScheduledExecutor(io.sentry.s_2(2)),
            integration.d
        )
    }
}
