/*
 * Holds process-wide lazy singletons for core services, each built by the ServiceFactory with the
 * given id on first getValue() and cached afterwards. The getters cast the cached value to the
 * type the caller expects.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.ServiceConfig;



public abstract class CoreServiceLocator {
    public static final Lazy userTrackerStore = LazyKt.lazy(new ServiceFactory(19));
    public static final Lazy eventCollector = LazyKt.lazy(new ServiceFactory(20));
    public static final Lazy serviceConfig = LazyKt.lazy(new ServiceFactory(21));

    public static final Lazy errorHandler = LazyKt.lazy(new ServiceFactory(22));
    /**
     * Id 23 yields a LinkedHashMap of 24 renderer error singletons keyed by each error's message.
     */
    public static final Lazy errorMap = LazyKt.lazy(new ServiceFactory(23));

    public static final ErrorHandler getErrorHandler() {
        return (ErrorHandler)errorHandler.getValue();
    }

    public static final ServiceConfig getServiceConfig() {
        return (ServiceConfig) serviceConfig.getValue();
    }
}
