package io.sentry.android.core.cache;

/** Stand-in for the crash reporter's cached-envelope source: it reports to the emitter it is given. */
public interface Com1_2 {
    void finally_(io.reactivex.rxjava3.internal.operators.observable.Com1_2 emitter) throws Exception;
}
