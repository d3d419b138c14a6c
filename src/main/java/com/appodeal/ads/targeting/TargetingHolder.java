/*
 * Pairs the init configuration with the coroutine scope that targeting work uses; a null config
 * fails with NullPointerException at construction.
 */
package com.appodeal.ads.targeting;

import com.appodeal.ads.initializing.InitConfig;

public final class TargetingHolder {
    public final InitConfig config;
    public final kotlinx.coroutines.CoroutineScope scope;

    public TargetingHolder(InitConfig initConfig, kotlinx.coroutines.CoroutineScope scope) {
        initConfig.getClass();
        this.config = initConfig;
        this.scope = scope;
    }
}
