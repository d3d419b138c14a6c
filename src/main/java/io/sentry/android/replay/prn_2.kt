/*
 * Creates an e_2, posts Com1_2 on it to the front of the main looper's queue, and returns before
 * that runs.
 */
package io.sentry.android.replay

import io.sentry.android.core.Com1_2

internal object prn_2 : Function0<e_2> {
    override fun invoke(): e_2 {
        return e_2().apply {
            android.os.Handler(android.os.Looper.getMainLooper())
                .postAtFrontOfQueue(Com1_2(this, 8))
        }
    }
}
