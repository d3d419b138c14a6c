/*
 * Suspend lambda taking a scope and a continuation that passes UrlLauncher.resolveRedirects(adId)
 * to UrlLauncher.launchUrl with the captured context. It finishes in one step and returns Unit
 * without suspending.
 */
package com.appodeal.ads.adapters.iab.utils;

import kotlin.Lazy;

import android.content.Context;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class InitCoroutine extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final Context context;
    public final String adId;

    public InitCoroutine(Context context, String adId, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.adId = adId;
    }

    /**
     * Builds a new instance carrying the same context and id but the given continuation; the scope
     * argument is dropped.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitCoroutine(context, adId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Continuation continuation = (Continuation) obj1;
        return ((InitCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A failed resume value is rethrown before any work; the redirect call runs first because its
     * result is the launch argument.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Lazy lazy = UrlLauncher.ioScope;
        UrlLauncher.launchUrl(context, UrlLauncher.resolveRedirects(adId));
        return Unit.INSTANCE;
    }
}
