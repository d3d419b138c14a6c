/*
 * Holds one shared value that is created lazily, on first access, by an lpt9_2 factory built with
 * code 23.
 */
package com.moloco.sdk.acm.http;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.appodeal.ads.services.lpt9_2;



public abstract class HttpClientHolder {
    public static final Lazy httpClientLazy;
    static {
        lpt9_2 factory = new lpt9_2(23);
        httpClientLazy = LazyKt.lazy(factory);
    }
}
