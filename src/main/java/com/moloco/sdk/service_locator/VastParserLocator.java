package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ServiceKey;

import lazy.Lazy2;

import app.ads.util.AdHelper;

public abstract class VastParserLocator {
    /**
     * ServiceFactory id 6 reads this value as a ConfigService to obtain the media config.
     */
    public static final Lazy2 vastParser = AdHelper.synchronizedLazy(new ServiceKey(24));
}
