/* Stand-in for a bundled Appodeal internal (a merged lazy initializer, machine-made name); called members only:
   case 6 builds the session tracker's state flow. */
package com.appodeal.ads.nativead;

import android.os.SystemClock;

import com.appodeal.ads.storage.PrefsStorage;
import com.appodeal.ads.utils.session.AppTimes;
import com.appodeal.ads.utils.session.SessionInfo;
import com.appodeal.ads.utils.session.SessionList;
import com.appodeal.ads.utils.session.SessionTracker;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlowKt;

public final class NativeAdFactory implements Function0<Object> {
    private final Object owner;
    private final int index;

    public NativeAdFactory(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (index == 6) {
            return StateFlowKt.MutableStateFlow(sessionState((SessionTracker) owner));
        }
        throw new IllegalStateException("no initializer " + index);
    }

    /** The stored app times and sessions, with the stored current session or a new one not yet resumed. */
    private static SessionList sessionState(SessionTracker tracker) {
        PrefsStorage prefs = tracker.storage.store.storage.prefs;
        AppTimes appTimes = prefs.appTimes != null ? prefs.appTimes : new AppTimes(0L, 0L, System.currentTimeMillis(), 0);
        SessionInfo session = prefs.session;
        if (session == null) {
            session = new SessionInfo(appTimes.sessionsAmount, UUID.randomUUID().toString(), System.currentTimeMillis(),
                    SystemClock.elapsedRealtime(), 0L, 0L, 0L, 0L, 0L);
        }
        return new SessionList(appTimes, session, prefs.sessions);
    }
}
