package com.appodeal.ads.targeting;

import com.appodeal.ads.initializing.InitConfig;

public final class TargetingHolder {
    public final InitConfig config;
    public final io.ktor.http.cio.Com1_2 scope;

    public TargetingHolder(InitConfig initConfig, io.ktor.http.cio.Com1_2 scope) {
        // A null config throws NullPointerException here, before any field is set.
        initConfig.getClass();
        this.config = initConfig;
        this.scope = scope;
    }
}
