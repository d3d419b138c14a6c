/*
 * Singleton exposing ContextModule's lazy value as an AutoOnResumeActivityHolder; reading it
 * forces creation, and another type throws ClassCastException.
 */
package com.appodeal.ads.context;

public final class ContextStateHolder {
    public static final ContextStateHolder instance = new ContextStateHolder();

    public final AutoOnResumeActivityHolder state;

    public ContextStateHolder() {
        state = (AutoOnResumeActivityHolder) ContextModule.lazyValue.getValue();
    }
}
