/*
 * Lazily creates the shared HTTP client, service bundle and transport objects through
 * ServiceFactory ids 13 to 16.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportManager;



public abstract class NetworkLocator {
    public static final Lazy httpClient = LazyKt.lazy(new ServiceFactory(13));
    public static final Lazy serviceBundle = LazyKt.lazy(new ServiceFactory(14));
    public static final Lazy transportFactory = LazyKt.lazy(new ServiceFactory(15));
    /**
     * Id 16 wraps the transportFactory value in a TransportHandler, so reading this Lazy also
     * builds the factory first.
     */
    public static final Lazy transportHolder = LazyKt.lazy(new ServiceFactory(16));


    public static final TransportManager getTransportManager() {
        return (TransportManager) transportHolder.getValue();
    }

    public static final io.ktor.client.com5_2 getHttpClient() {
        return (io.ktor.client.com5_2)httpClient.getValue();
    }


}
