/*
 * When m is set, raises its super_() value by one through abstract_, then passes it the date.
 */
package io.sentry.android.replay

import java.util.Date

internal class lpt7_2(private val integration: ReplayIntegration) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        integration.m?.let {
            it.abstract_(it.super_() + 1)
        }
        integration.m?.strictfp_(date)
    }
}
