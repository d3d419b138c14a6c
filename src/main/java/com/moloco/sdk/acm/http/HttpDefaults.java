/*
 * Keeps one lazily built shared value from an lpt9_2 factory with code 22, and two mutable static
 * fields, httpClient and defaultValue, which stay null until something assigns them.
 */
package com.moloco.sdk.acm.http;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.appodeal.ads.services.lpt9_2;



public abstract class HttpDefaults {
    public static final Lazy clientLazy;
    static {
        lpt9_2 factory = new lpt9_2(22);
        clientLazy = LazyKt.lazy(factory);
    }

    public static io.ktor.client.com5_2 httpClient;
    public static String defaultValue;
}
