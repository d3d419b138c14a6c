package com.moloco.sdk.internal.ortb;

import com.appodeal.ads.services.ServiceFactory;

import core.Lazy;
import app.ads.util.AdHelper;

/**
 * DEFAULTS is shared across all callers through this static field.
 */
public abstract class NativeConstants {
    public static final Lazy DEFAULTS = AdHelper.synchronizedLazy(new ServiceFactory(26));
}
