/*
 * Caches the media configuration and the media controller as lazy singletons; building the
 * controller (id 7) reads the configuration through getMediaRenderer().
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;



public abstract class MediaLocator {
    public static final Lazy mediaRenderer = LazyKt.lazy(new ServiceFactory(6));
    public static final Lazy mediaSession = LazyKt.lazy(new ServiceFactory(7));

    public static final MediaConfig getMediaRenderer() {
        return (MediaConfig)mediaRenderer.getValue();
    }
}
