/* Stand-in for Google's data transport runtime (not served here); called members only. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Uploads a transport's stored events; the next attempt goes to its work scheduler (finally_). */
public class Uploader {
    public final WorkScheduler finally_;

    public Uploader(WorkScheduler workScheduler) {
        this.finally_ = workScheduler;
    }
}
