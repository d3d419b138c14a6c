/*
 * Coroutine body that persists an app-times snapshot and then one session. The app times are
 * written inline through the preference storage, while the session save is launched as a separate
 * coroutine on that storage's scope, so this body finishes without waiting for it. invoke goes
 * through create, so the scope argument must be a CoroutineScope or null, and then runs the body
 * immediately.
 */
package com.appodeal.ads.utils.session;

import com.appodeal.ads.adapters.iab.unified.SessionStorage;
import com.appodeal.ads.storage.CacheStorage;
import com.appodeal.ads.storage.PrefsStorage;
import com.appodeal.ads.storage.SaveSessionContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class StoreAppTimesContinuation extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final SessionStorageHolder this$0;
    public final AppTimes $appTimes;
    public final SessionInfo $session;


    public StoreAppTimesContinuation(SessionStorageHolder sessionStorageHolder, AppTimes appTimes, SessionInfo sessionInfo, Continuation continuation) {
        super(2, continuation);
        this$0 = sessionStorageHolder;
        $appTimes = appTimes;
        $session = sessionInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StoreAppTimesContinuation(this$0, $appTimes, $session, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StoreAppTimesContinuation storeAppTimes = (StoreAppTimesContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        storeAppTimes.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SessionStorage store = this$0.store;
        AppTimes appTimes = $appTimes;
        // The null checks run step by step: appTimes and its storage are checked and saved before
        // the session is checked, so a null session throws only after the app times have been
        // written.
        appTimes.getClass();
        CacheStorage cacheStorage = store.storage;
        cacheStorage.getClass();
        cacheStorage.prefs.saveAppTimes(appTimes);
        SessionStorage sessionStore = this$0.store;
        SessionInfo session = this.$session;
        session.getClass();
        CacheStorage sessionCacheStorage = sessionStore.storage;
        sessionCacheStorage.getClass();
        PrefsStorage keyValueStorage = sessionCacheStorage.prefs;
        keyValueStorage.getClass();
        // Persist the session on the storage's own scope
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) keyValueStorage.scope.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SaveSessionContinuation(keyValueStorage, session, null));
        // Reached as soon as launch returns; the Job it returns is not kept, so nothing here waits
        // for the session save or sees its errors.
        return Unit.INSTANCE;
    }
}
