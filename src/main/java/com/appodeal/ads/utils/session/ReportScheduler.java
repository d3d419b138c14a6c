/*
 * Runs session reporting as one coroutine job at a time in the scope it is given, and exposes its
 * report state, retry count and timeout as state flows. startReporting launches a ReportLambda
 * only after atomically moving the state from Idle to Reporting. scheduleReport launches a
 * ScheduleReportLambda without checking the state.
 */
package com.appodeal.ads.utils.session;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;

public final class ReportScheduler {
   public Job reportJob;
   public long reportIntervalMs = 2 * 60 * 1000L; // Default to two minutes
   public final MutableStateFlow state;
   public long retryDelayMs = 30 * 1000L; // Default to 30 seconds

   public final MutableStateFlow retryCount;
   /**
    * Timeout starts at 60,000 ms, which is one minute.
    */
   public final MutableStateFlow timeoutMs = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(60_000L);
   public final kotlinx.coroutines.CoroutineScope scope;

   public ReportScheduler(kotlinx.coroutines.CoroutineScope scope) {
      this.scope = scope;
      this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(SessionReportState.NotInitialized);
      this.retryCount = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(7);
   }

   public final void startReporting() {
      // A report is launched only when state.compareAndSet(Idle, Reporting) returns true.
      if (state.compareAndSet(
            SessionReportState.Idle,
            SessionReportState.Reporting
      )) {
         // Both launch paths cancel the previous job first, so reportJob ends up referencing only
         // the newest launch.
         Job job = reportJob;
         if (job != null) {
            job.cancel(null);
         }

         reportJob = BuildersKt.launch(
               scope,
               EmptyCoroutineContext.INSTANCE,
               CoroutineStart.DEFAULT,
               new ReportLambda(this, null)
         );
      }
   }

   /**
    * Unlike startReporting, this neither reads nor changes state.
    */
   public final void scheduleReport() {
      Job job = reportJob;
      if (job != null) {
         job.cancel(null);
      }
      reportJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleReportLambda(this, null));
   }
}
