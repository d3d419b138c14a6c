package com.appodeal.ads.analytics.breadcrumbs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Suspend lambda that Breadcrumbs.track launches: runs one DelayedBreadcrumbTask for the block.
public final class AdLoaderCoroutines extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final BreadcrumbChannel hub;
    public final Function0 block;
    public int label;

    public AdLoaderCoroutines(BreadcrumbChannel hub, Function0 block, Continuation continuation) {
        super(2, continuation);
        this.hub = hub;
        this.block = block;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdLoaderCoroutines(this.hub, this.block, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdLoaderCoroutines) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            Object result = new DelayedBreadcrumbTask(this.hub, this.block).run(this);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
