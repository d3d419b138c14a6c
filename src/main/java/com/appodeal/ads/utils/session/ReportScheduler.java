package com.appodeal.ads.utils.session;

import kotlinx.coroutines.e_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;

public final class ReportScheduler {
   public Job reportJob;
   /**
    * Interval of 120000 ms; the retry delay below is 30000 ms.
    */
   public long reportIntervalMs = 2 * 60 * 1000L; // Default to two minutes
   public final MutableStateFlow state;
   public long retryDelayMs = 30 * 1000L; // Default to 30 seconds

   public final MutableStateFlow retryCount;
   /**
    * Timeout starts at 60000 ms; retryCount starts at 7.
    */
   public final MutableStateFlow timeoutMs = kotlinx.coroutines.flow.lpt5.extends_(60_000L);
   public final kotlinx.coroutines.CoroutineScope scope;

   public ReportScheduler(kotlinx.coroutines.CoroutineScope scope) {
      this.scope = scope;
      this.state = kotlinx.coroutines.flow.lpt5.extends_(SessionReportState.NotInitialized);
      this.retryCount = kotlinx.coroutines.flow.lpt5.extends_(7);
   }

   public final void startReporting() {
      // A report is launched only when state.compareAndSet(Idle, Reporting) returns true.
      if (state.compareAndSet(
            SessionReportState.Idle,
            SessionReportState.Reporting
      )) {
         Job job = reportJob;
         if (job != null) {
            job.cancel(null);
         }

         reportJob = e_2.for_(
               scope,
               null,
               null,
               new ReportLambda(this, null),
               3
         );
      }
   }

   public final void scheduleReport() {
      Job job = reportJob;
      if (job != null) {
         job.cancel(null);
      }
      // The new job replaces reportJob, so only the latest scheduled job is tracked here.
      reportJob = e_2.for_(scope, null, null, new ScheduleReportLambda(this, null), 3);
   }
}
