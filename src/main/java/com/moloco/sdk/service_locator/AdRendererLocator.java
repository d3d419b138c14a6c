/*
 * Supplies ad-rendering dependencies: a lazily built user tracker, and a factory that makes a new
 * AdRenderer from the cached media controller and the error handler on every call.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaController2;



public abstract class AdRendererLocator {
    public static final Lazy userTracker = LazyKt.lazy(new ServiceFactory(18));

    public static final AdRenderer createAdRenderer() {
        return new AdRenderer((MediaController2)MediaLocator.mediaSession.getValue(), CoreServiceLocator.getErrorHandler());
    }
}
