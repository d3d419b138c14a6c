package com.moloco.sdk.service_locator;

import lazy.Lazy2;

import app.ads.util.AdHelper;

public abstract class PrefsLocator {

    /**
     * KeyValueStorage over "moloco_sdk_preferences"; UserTrackerImpl at id 18 reads it.
     */
    public static final Lazy2 prefsStore = AdHelper.synchronizedLazy(new ServiceFactory(17));

}
