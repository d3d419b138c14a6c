package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportManager;

import lazy.Lazy2;

import app.ads.util.AdHelper;

public abstract class NetworkLocator {
    public static final Lazy2 httpClient = AdHelper.synchronizedLazy(new ServiceFactory(13));
    public static final Lazy2 serviceBundle = AdHelper.synchronizedLazy(new ServiceFactory(14));
    public static final Lazy2 transportFactory = AdHelper.synchronizedLazy(new ServiceFactory(15));
    public static final Lazy2 transportHolder = AdHelper.synchronizedLazy(new ServiceFactory(16));


    /**
     * Casts the value built at id 16, which depends on transportFactory at id 15.
     */
    public static final TransportManager getTransportManager() {
        return (TransportManager) transportHolder.getValue();
    }

    /**
     * The HTTP client built at id 13 from the current device and app settings.
     */
    public static final io.ktor.client.com5_2 getHttpClient() {
        return (io.ktor.client.com5_2)httpClient.getValue();
    }


}
