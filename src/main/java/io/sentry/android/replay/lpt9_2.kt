/*
 * Returns a new lpt6 on each call.
 */
package io.sentry.android.replay

import io.sentry.util.lpt6

internal object lpt9_2 : Function0<lpt6> {
    override fun invoke() = lpt6()
}
