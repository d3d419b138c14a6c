/* Stand-in for a bundled Appodeal internal (the next sessions report, as a coroutine); called members only:
   waits the scheduler's interval, then starts a report. */
package com.appodeal.ads.utils.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

class ScheduleReportLambda(private val scheduler: ReportScheduler, continuation: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    private val body: suspend () -> Unit = {
        delay(scheduler.reportIntervalMs)
        scheduler.startReporting()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
