/* Stand-in for a bundled Appodeal internal (a session write as a coroutine); called members only. */
package com.appodeal.ads.storage;

import com.appodeal.ads.utils.session.SessionInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Writes the session into the store. */
public final class SaveSessionContinuation implements Function2<Object, Object, Object> {
    public final PrefsStorage store;
    public final SessionInfo session;

    public SaveSessionContinuation(PrefsStorage store, SessionInfo session, Continuation continuation) {
        this.store = store;
        this.session = session;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        store.saveSession(session);
        return Unit.INSTANCE;
    }
}
