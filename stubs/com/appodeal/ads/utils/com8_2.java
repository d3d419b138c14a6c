/* Stand-in for a bundled Appodeal internal (a show-timeout watch as a coroutine, machine-made name); called members only. */
package com.appodeal.ads.utils;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.modules.common.internal.adtype.AdType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Watches one show of the ad type for its timeout (onTimeout). The SDK is not in the app and no ad is
 * ever shown, so the watch ends at once without a timeout.
 */
public final class com8_2 implements Function2<Object, Object, Object> {
    public final AdType adType;
    public final AdNetwork network;
    public final Runnable onTimeout;

    public com8_2(AdType adType, AdNetwork network, Runnable onTimeout, Continuation continuation) {
        this.adType = adType;
        this.network = network;
        this.onTimeout = onTimeout;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
