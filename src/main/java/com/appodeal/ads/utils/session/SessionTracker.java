/*
 * Tracks time spent in the app and in the current session, and keeps the latest SessionList in a
 * lazily created state flow. updateSession adds the time passed since the recorded start marks to
 * both the app and session counters, then either restarts the marks at the current time or clears
 * them when stopping. Each update is applied with a compare-and-set loop so concurrent callers do
 * not lose time, and each new snapshot is also written to storage from a coroutine on the IO
 * dispatcher. Nothing is read or written until started is true.
 */
package com.appodeal.ads.utils.session;

import android.os.SystemClock;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.nativead.NativeAdFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

public final class SessionTracker implements SessionSource {
   public final LifecycleCallbacksHolder sessionCounter;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final AppContextHolder contextHolder;
   public final SessionStorageHolder storage;
   public final AtomicBoolean started;
   public final MutableStateFlow active;
   public final kotlin.Lazy stateFlow$delegate;
   public Job timerJob;
   public final ReportScheduler reporter;
   public final MutableStateFlow status;

   public SessionTracker(kotlinx.coroutines.CoroutineScope scope, AppContextHolder contextHolder, SessionStorageHolder storage, ReportScheduler reporter) {
      super();
      this.reporter = reporter;
      this.sessionCounter = new LifecycleCallbacksHolder();
      this.scope = scope;
      this.contextHolder = contextHolder;
      this.storage = storage;
      this.started = new AtomicBoolean(false);
      this.status = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(SessionState.ReadyToUse);
      // The SessionList flow is built on first access, not in the constructor.
      this.stateFlow$delegate = kotlin.LazyKt.lazy(new NativeAdFactory(this, 6));
      this.active = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
   }

   @Override
   public final SessionList getSessionData() {
      if (!started.get()) {
         return null;
      }
      // Passing false folds elapsed time in and keeps the session running, with its marks reset to
      // now.
      updateSession(false);
      return (SessionList) ((MutableStateFlow) stateFlow$delegate.getValue()).getValue();
   }

   public final void updateSession(boolean stop) {
      if (started.get()) {
         MutableStateFlow state = (MutableStateFlow) stateFlow$delegate.getValue();
         Object expected;
         SessionList updated;
         // If another thread replaces the value between the read and compareAndSet, the loop
         // recomputes from the new value, so elapsed time is added to the stored state once.
         do {
            expected = state.getValue();
            SessionList current = (SessionList) expected;
            SessionStorageHolder storage = this.storage;
            SessionInfo session = current.session;
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Time passed since the session was (re)started; zero when no start is recorded.
            long startTime = session.resumeTimeMs;
            long timeDelta;
            if (startTime != 0L) {
               timeDelta = currentTimeMillis - startTime;
            } else {
               timeDelta = 0L;
            }
            long startUptime = session.resumeTimeMonoMs;
            long uptimeDelta;
            if (startUptime != 0L) {
               // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes,
               // so the two deltas may differ.
               uptimeDelta = elapsedRealtime - startUptime;
            } else {
               uptimeDelta = 0L;
            }
            AppTimes appTimes = current.appTimes;
            // Example: a resume mark of 10,000 and a current time of 15,000 give a timeDelta of
            // 5,000, which is added to appUptimeMs and to the session's uptime.
            AppTimes newAppTimes = AppTimes.copy$default(appTimes, 0, appTimes.appUptimeMs + timeDelta,
                  appTimes.appUptimeMonoMs + uptimeDelta, 9);
            // A stopped session clears its start marks, a running one restarts them now.
            long newStartTime = stop ? 0L : currentTimeMillis;
            long newStartUptime = stop ? 0L : elapsedRealtime;
            updated = SessionList.copy$default(current, newAppTimes,
                  SessionInfo.copy$default(session, session.sessionUptimeMs + timeDelta, session.sessionUptimeMonoMs + uptimeDelta,
                        newStartTime, newStartUptime, 0L, 271), null, 4);
            AppTimes savedTimes = updated.appTimes;
            SessionInfo savedSession = updated.session;
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The save is launched once per loop attempt, in a new IO scope named
            // ApdSessionsInteractor rather than in the tracker's scope.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(new kotlinx.coroutines.CoroutineName("ApdSessionsInteractor"))), EmptyCoroutineContext.INSTANCE,
                  CoroutineStart.DEFAULT, new StoreAppTimesContinuation(storage, savedTimes, savedSession, null));
         } while (!state.compareAndSet(expected, updated));
      }
   }
}
