/* Stand-in for Google's data transport runtime (not served here); called members only. */
package com.google.android.datatransport.runtime.synchronization;

/** Runs a section of work under the event store's lock. */
public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
