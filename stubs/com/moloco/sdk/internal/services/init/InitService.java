/* Stand-in for the Moloco SDK's initialisation service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/** The SDK's initialisation: its request configuration, cache and scope (no initialisation runs here). */
public final class InitService {
    public final InitConfig initConfig;
    public final InitPrefs initPrefs;
    public final CoroutineScope scope;

    public InitService(InitConfig initConfig, InitPrefs initPrefs, CoroutineScope scope) {
        this.initConfig = initConfig;
        this.initPrefs = initPrefs;
        this.scope = scope;
    }

    /** Fetches the initialisation, retrying; ends as the request configuration's fetch does. */
    public Object fetchWithRetry(Object url, Object config, Object retries, boolean useCache, Continuation continuation) {
        return initConfig.fetch(url, null, null, continuation);
    }

    /** One more attempt; ends as the request configuration's fetch does. */
    public Object retryFetch(Object url, Object config, Object retries, Continuation continuation) {
        return initConfig.fetch(url, null, null, continuation);
    }

    /** Extends the configuration with the response; there is none here, so nothing changes. */
    public Object extendConfig(Object config, Object response, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
