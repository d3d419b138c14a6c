/* Stand-in for Google's data transport runtime (not served here); called members only. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes sure every transport with stored events has an upload scheduled: under the event store's
 * lock (finally_), each active context gets a first attempt on the work scheduler.
 */
public class WorkInitializer {
    public final SynchronizationGuard finally_;
    public final WorkScheduler scheduler;
    public final List<TransportContext> activeContexts = new ArrayList<>();

    public WorkInitializer(SynchronizationGuard guard, WorkScheduler scheduler) {
        this.finally_ = guard;
        this.scheduler = scheduler;
    }
}
