package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ServiceKey;

import lazy.Lazy2;

import app.ads.util.AdHelper;

public abstract class VastLoaderLocator {
    /**
     * Every lookup of the VAST loader goes through this one shared holder.
     */
    public static final Lazy2 vastLoader = AdHelper.synchronizedLazy(new ServiceKey(25));
}
