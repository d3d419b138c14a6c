/* Stand-in for the Moloco SDK's initialisation service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services.init;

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
}
