/* Stand-in for Google's data transport runtime (not served here); called members only. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Schedules an upload attempt for a transport. */
public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
