/*
 * Suspending two-argument lambda that takes a coroutine scope and starts one KeyTargetingWorker
 * coroutine for each top-level key of the captured JSON whose value is a JSON object. Each worker
 * receives the holder, the key and that nested object. The method returns Unit right after
 * launching, without waiting for the workers, so they run as separate children of the scope.
 * create copies the captured JSON and holder into a fresh instance and records the scope. invoke
 * runs create and then invokeSuspend.
 */
package com.appodeal.ads.targeting;

import app.coroutine.ContinuationLambdaImpl;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;
import kotlin.ResultKt;


public final class TargetingLauncher extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public Object scope;
    public final JSONObject json;
    public final TargetingHolder handler;

    public TargetingLauncher(JSONObject json, TargetingHolder targetingHolder, Continuation continuation) {
        super(2, continuation);
        this.json = json;
        this.handler = targetingHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TargetingLauncher targetingLauncher = new TargetingLauncher(this.json, this.handler, continuation);
        targetingLauncher.scope = obj;
        return targetingLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation; other types
        // fail with ClassCastException.
        return ((TargetingLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        JSONObject source = this.json;
        Iterator<String> keys = source.keys();
        keys.getClass();
        JSONObject targetings = this.json;
        final TargetingHolder targetingHolder = this.handler;
        // Launches one worker per key that holds a JSON object.
        while (keys.hasNext()) {
            final String next = keys.next();
            final JSONObject optJSONObject = targetings.optJSONObject(next);
            // Values that are not objects give null and are skipped: for
            // {"a":{"x":1},"b":5,"c":[1]} only key "a" starts a worker.
            if (optJSONObject != null) {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyTargetingWorker(targetingHolder, next, optJSONObject, null));
            }
        }
        return Unit.INSTANCE;
    }
}
