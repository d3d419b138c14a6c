package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import lazy.Lazy2;

import app.ads.util.AdHelper;

public abstract class MediaLocator {
    public static final Lazy2 mediaRenderer = AdHelper.synchronizedLazy(new ServiceFactory(6));
    public static final Lazy2 mediaSession = AdHelper.synchronizedLazy(new ServiceFactory(7));

    /**
     * Returns the MediaConfig built at ServiceFactory id 6, which MediaController2 at id 7 also
     * reads, twice.
     */
    public static final MediaConfig getMediaRenderer() {
        return (MediaConfig)mediaRenderer.getValue();
    }
}
