/* Stand-in for the Appodeal SDK core (not in the tree): the coroutine that applies one key's targeting object;
 * called members only (its constructor and the coroutine lambda's calls). No targeting engine is linked: the
 * key's targeting is not applied. */
package com.appodeal.ads.targeting;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class KeyTargetingWorker extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final TargetingHolder holder;
    public final String key;
    public final JSONObject targeting;

    public KeyTargetingWorker(TargetingHolder holder, String key, JSONObject targeting, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.key = key;
        this.targeting = targeting;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new KeyTargetingWorker(this.holder, this.key, this.targeting, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((KeyTargetingWorker) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
