/*
 * Suspend lambda that restarts a SessionTracker's timer. It calls abstract_ on the tracker's
 * current timerJob, if there is one, then launches an AdOwnerFragment coroutine in the tracker's
 * scope and stores that job back in timerJob.
 */
package com.appodeal.ads.utils.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.s0;

public final class RestartTimerLambda extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
   public final SessionTracker tracker;

   public RestartTimerLambda(SessionTracker tracker, Continuation continuation) {
      super(2, continuation);
      this.tracker = tracker;
   }

   @Override
   public final Continuation create(Object result, Continuation continuation) {
      return new RestartTimerLambda(this.tracker, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ((Number) p1).longValue();
      // A fresh instance runs the body at once, and invoke then returns Unit.
      RestartTimerLambda lambda = new RestartTimerLambda(this.tracker, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      s0 job = this.tracker.timerJob;
      if (job != null) {
         job.abstract_(null);
      }

      this.tracker.timerJob = BuildersKt.launch(this.tracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdOwnerFragment(this.tracker, null));
      return Unit.INSTANCE;
   }
}
