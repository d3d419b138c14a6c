/*
 * Holds a CacheLimits, a CacheStore and a DispatchHolder in the final fields dispatcher, logger
 * and clock, which the constructor sets exactly as passed.
 */
package io.bidmachine.util.cache;

import app.common.DispatchHolder;
import app.audio.CacheLimits;
import store.CacheStore;

public final class CacheConfig {

    public final CacheLimits dispatcher;
    public final CacheStore logger;
    public final DispatchHolder clock;

    public CacheConfig(CacheLimits dispatcher, CacheStore logger, DispatchHolder clock) {
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.clock = clock;
    }
}
