/*
 * Exposes a shared Lazy whose value a ServiceFactory creates on first access.
 */
package com.moloco.sdk.internal.ortb;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.appodeal.ads.services.ServiceFactory;

public abstract class NativeConstants {
    public static final Lazy DEFAULTS = LazyKt.lazy(new ServiceFactory(26));
}
