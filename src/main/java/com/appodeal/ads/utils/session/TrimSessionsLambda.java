/*
 * Suspend lambda that takes an int limit and replaces the session list in the tracker's state flow
 * with kotlin.collections.lpt6.y0 applied to that list and the limit. The limit passes from create
 * or invoke to invokeSuspend through I$0. The update uses a compare-and-set loop, and each attempt
 * launches a SaveSessionsContinuation on a new IO scope to persist the computed list.
 */
package com.appodeal.ads.utils.session;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Dispatchers;

public final class TrimSessionsLambda extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
   /**
    * Limit read by invokeSuspend; it is set before the body runs.
    */
   public int I$0;
   public final SessionTracker tracker;

   public TrimSessionsLambda(SessionTracker tracker, Continuation continuation) {
      super(2, continuation);
      this.tracker = tracker;
   }

   @Override
   public final Continuation create(Object result, Continuation continuation) {
      final TrimSessionsLambda $this$trim = new TrimSessionsLambda(this.tracker, continuation);
      // The first coroutine argument must be a Number, and it becomes the limit.
      $this$trim.I$0 = ((Number)result).intValue();
      return $this$trim;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int maxCount = ((Number) p1).intValue();
      TrimSessionsLambda lambda = new TrimSessionsLambda(this.tracker, (Continuation) p2);
      // invoke sets the limit the same way as create, then runs the body at once and returns Unit.
      lambda.I$0 = maxCount;
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      final int maxRecords = this.I$0;
      final MutableStateFlow $this$update$iv = (MutableStateFlow) this.tracker.stateFlow$delegate.getValue();
      SessionTracker tracker = this.tracker;
      Object value$iv;
      SessionList current;
      List sessions;
      do {
         value$iv = $this$update$iv.getValue();
         current = (SessionList) value$iv;
         // The list is recomputed from the latest value on each retry, so a concurrent change is
         // never overwritten with a stale list.
         sessions = kotlin.collections.lpt6.y0(current.sessions, maxRecords);
         SessionStorageHolder storage = tracker.storage;
         kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(new kotlinx.coroutines.CoroutineName("ApdSessionsInteractor"))), EmptyCoroutineContext.INSTANCE,
               CoroutineStart.DEFAULT, new SaveSessionsContinuation(storage, sessions, null));
      } while(!$this$update$iv.compareAndSet(value$iv, SessionList.copy$default(current, null, null, sessions, 3)));

      return Unit.INSTANCE;
   }
}
