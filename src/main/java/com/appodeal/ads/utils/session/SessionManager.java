/*
 * Process-wide holder that builds one SessionTracker and answers session queries through it. The
 * constructor makes a single Default-dispatcher scope named ApdSessionManager and hands that same
 * scope to both the tracker and its ReportScheduler, so timer and reporting work share it; storage
 * is backed by CacheStorage.INSTANCE.
 */
package com.appodeal.ads.utils.session;

import com.appodeal.ads.adapters.iab.unified.SessionStorage;
import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.storage.CacheStorage;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class SessionManager implements SessionSource {

    public static final SessionManager INSTANCE = new SessionManager();
    public final SessionTracker tracker;

    public SessionManager() {
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                Dispatchers.getDefault().plus(new kotlinx.coroutines.CoroutineName("ApdSessionManager"))
        );
        tracker = new SessionTracker(
                scope,
                AppContextHolder.INSTANCE,
                new SessionStorageHolder(
                        new SessionStorage(
                                CacheStorage.INSTANCE
                        )
                ),
                new ReportScheduler(scope)
        );
    }

    @Override
    public final SessionList getSessionData() {
        // Returns null while the tracker has not started.
        return tracker.getSessionData();
    }
}
