/*
 * Singleton that, at class initialization, pulls ContextModule's lazy value as an
 * AutoOnResumeActivityHolder; ContextStateHolder receives that same object.
 */
package com.appodeal.ads.context;

public final class ContextServiceHolder {
    public static final ContextServiceHolder instance = new ContextServiceHolder();
    public final AutoOnResumeActivityHolder service;

    public ContextServiceHolder() {
        service = (AutoOnResumeActivityHolder) ContextModule.lazyValue.getValue();
    }
}
