/*
 * Caches one VastParser, created by ServiceFactory id 24 on first use.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;




public abstract class VastParserLocator {
    public static final Lazy vastParser = LazyKt.lazy(new ServiceFactory(24));
}
