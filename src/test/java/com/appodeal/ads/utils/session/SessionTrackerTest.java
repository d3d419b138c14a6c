package com.appodeal.ads.utils.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;

import com.appodeal.ads.adapters.iab.unified.SessionStorage;
import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.storage.CacheStorage;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Elapsed time is added to the session and app times once; a stopped session adds nothing more. */
@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest
{
    @Test
    public void stoppedSessionCountsItsIntervalOnce()
    {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        SessionTracker tracker = new SessionTracker(scope, AppContextHolder.INSTANCE,
                new SessionStorageHolder(new SessionStorage(CacheStorage.INSTANCE)), new ReportScheduler(scope));
        assertNull(tracker.getSessionData());

        tracker.started.set(true);
        SessionList start = tracker.getSessionData();
        SystemClock.sleep(60_000);
        tracker.updateSession(true);
        SystemClock.sleep(30_000);
        tracker.updateSession(true);

        SessionList end = tracker.getSessionData();
        assertEquals(start.session.sessionUptimeMonoMs + 60_000, end.session.sessionUptimeMonoMs);
        assertEquals(start.appTimes.appUptimeMonoMs + 60_000, end.appTimes.appUptimeMonoMs);
    }
}
