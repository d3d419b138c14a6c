/*
 * Coroutine body that wipes saved sessions. It overwrites the stored sessions array with an empty
 * string in the default preferences, then replaces the in-memory session list with a copy that
 * holds an empty list. invoke builds a fresh instance, runs the body immediately and returns Unit.
 */
package com.appodeal.ads.utils.session;

import com.appodeal.ads.storage.CacheStorage;
import com.appodeal.ads.storage.PrefsStorage;
import com.appodeal.ads.storage.StorageType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

public final class ResetSessionsContinuation extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final SessionTracker sessionHolder;

    public ResetSessionsContinuation(SessionTracker sessionHolder, Continuation continuation) {
        super(2, continuation);
        this.sessionHolder = sessionHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetSessionsContinuation(sessionHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetSessionsContinuation resetSessions = new ResetSessionsContinuation(sessionHolder, (Continuation) continuation);
        resetSessions.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CacheStorage cacheStorage = sessionHolder.storage.store.storage;
        // The getClass calls act as null checks on the cache and preference storage before
        // anything is written.
        cacheStorage.getClass();
        PrefsStorage keyValueStorage = cacheStorage.prefs;
        keyValueStorage.getClass();
        // Clear the stored sessions, then the session list in memory
        keyValueStorage.storage_preferences(StorageType.Default).edit().putString("sessions_array", "").apply();
        // The compare-and-set loop rereads the value and retries when another writer changed it in
        // between, so a concurrent update is not overwritten by a stale copy.
        MutableStateFlow mutableStateFlow = (MutableStateFlow) sessionHolder.stateFlow$delegate.getValue();
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SessionList.copy$default((SessionList) value, null, null, kotlin.collections.EmptyList.INSTANCE, 3)));
        return Unit.INSTANCE;
    }
}
