/*
 * Keeps one lazily built KeyValueStorage over the "moloco_sdk_preferences" shared preferences.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;



public abstract class PrefsLocator {

    public static final Lazy prefsStore = LazyKt.lazy(new ServiceFactory(17));

}
