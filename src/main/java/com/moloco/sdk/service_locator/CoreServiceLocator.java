package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ServiceKey;
import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.ServiceConfig;

import lazy.Lazy2;

import app.ads.util.AdHelper;

public abstract class CoreServiceLocator {
    public static final Lazy2 userTrackerStore = AdHelper.synchronizedLazy(new ServiceKey(19));
    public static final Lazy2 eventCollector = AdHelper.synchronizedLazy(new ServiceKey(20));
    public static final Lazy2 serviceConfig = AdHelper.synchronizedLazy(new ServiceKey(21));

    public static final Lazy2 errorHandler = AdHelper.synchronizedLazy(new ServiceKey(22));
    public static final Lazy2 errorMap = AdHelper.synchronizedLazy(new ServiceKey(23));

    /**
     * The cast throws ClassCastException if the errorHandler holder yields anything other than an
     * ErrorHandler.
     */
    public static final ErrorHandler getErrorHandler() {
        return (ErrorHandler)errorHandler.getValue();
    }

    /**
     * Same cast rule: the serviceConfig holder must yield a ServiceConfig.
     */
    public static final ServiceConfig getServiceConfig() {
        return (ServiceConfig) serviceConfig.getValue();
    }
}
