/*
 * Suspend lambda that writes one SessionList snapshot to storage. App times and the session list
 * are saved inside invokeSuspend, in that order. The current session is saved by a separate
 * coroutine on the prefs storage's own scope, so the body returns before that last save has
 * finished.
 */
package com.appodeal.ads.utils.session;

import com.appodeal.ads.adapters.iab.unified.SessionStorage;
import com.appodeal.ads.storage.PrefsStorage;
import com.appodeal.ads.storage.CacheStorage;
import com.appodeal.ads.storage.SaveSessionContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SessionSyncLambda extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
   public final SessionStorageHolder storage;
   public final SessionList $list;

   public SessionSyncLambda(SessionStorageHolder storage, SessionList list, Continuation continuation) {
      super(2, continuation);
      this.storage = storage;
      this.$list = list;
   }

   @Override
   public final Continuation create(Object result, Continuation continuation) {
      return new SessionSyncLambda(this.storage, this.$list, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // invoke ignores its first argument and runs the body straight away on a fresh instance
      // bound to the same storage and list.
      SessionSyncLambda lambda = new SessionSyncLambda(this.storage, this.$list, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Throws if the resumed result carries a failure, before any write happens.
      kotlin.ResultKt.throwOnFailure($result);
      // Persists the app times, the session list and the current session.
      SessionStorage holder = this.storage.store;
      AppTimes appTimes = this.$list.appTimes;
      CacheStorage cache = holder.storage;
      cache.prefs.saveAppTimes(appTimes);
      this.storage.store.saveSessions(this.$list.sessions);
      SessionStorage sessionHolder = this.storage.store;
      SessionInfo session = this.$list.session;
      CacheStorage sessionCache = sessionHolder.storage;
      PrefsStorage sessionStore = sessionCache.prefs;
      // The scope is held lazily and is obtained on first use; the session save runs there rather
      // than in the caller's coroutine.
      BuildersKt.launch((CoroutineScope) sessionStore.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new SaveSessionContinuation(sessionStore, session, null));
      return Unit.INSTANCE;
   }
}
