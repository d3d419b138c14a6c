/*
 * Caches one VastLoader, built over the shared TransportManager on first use.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;




public abstract class VastLoaderLocator {
    public static final Lazy vastLoader = LazyKt.lazy(new ServiceFactory(25));
}
