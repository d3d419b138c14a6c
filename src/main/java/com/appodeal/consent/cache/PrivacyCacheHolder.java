/*
 * Exposes a lazily created privacyScope built by ServiceFactory(17) on first access.
 */
package com.appodeal.consent.cache;

import com.appodeal.ads.services.ServiceFactory;
import kotlin.Lazy;


public abstract class PrivacyCacheHolder {
    /**
     * Kotlin's lazy(initializer) is synchronized, so concurrent first reads run the factory only
     * once.
     */
    public static final Lazy privacyScope = kotlin.LazyKt.lazy(new ServiceFactory(17));
}
