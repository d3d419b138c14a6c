package com.moloco.sdk.acm.http;

import com.appodeal.ads.services.lpt9_2;

import core.Lazy2;

import app.ads.util.AdHelper;

public abstract class HttpClientHolder {
    /**
     * Value produced by factory 23 the first time it is read.
     */
    public static final Lazy2 httpClientLazy;
    static {
        lpt9_2 factory = new lpt9_2(23);
        httpClientLazy = AdHelper.synchronizedLazy(factory);
    }
}
