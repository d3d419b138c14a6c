/* Stand-in for a bundled Appodeal internal (the sessions report as a coroutine); called members only.
   No report server can be had: the report sends nothing and the scheduler goes back to Idle. */
package com.appodeal.ads.utils.session

import kotlin.coroutines.Continuation

class ReportLambda(private val scheduler: ReportScheduler, continuation: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        scheduler.state.compareAndSet(SessionReportState.Reporting, SessionReportState.Idle)
        return Unit
    }
}
