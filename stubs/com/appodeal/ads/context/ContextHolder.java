/* Stand-in for a bundled Appodeal internal (the SDK's context provider, in no file); called members only. */
package com.appodeal.ads.context;

import com.appodeal.ads.modules.common.internal.context.ContextProvider;

import kotlin.coroutines.Continuation;

/** The SDK's contexts: set with the application's, and waited on for a resumed activity. */
public interface ContextHolder extends ContextProvider, ContextProvider.Synchronizer {
    /** Suspends until an activity is resumed (the compiled form of a suspend function). */
    Object awaitResumedActivity(Continuation continuation);
}
