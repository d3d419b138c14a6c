/* Stand-in for a bundled Appodeal internal (caching an ad of a type, as a coroutine; machine-made name); called members only. */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Caches an ad of the type: the SDK is not in the app, so nothing loads and nothing is cached. */
public final class y3 implements Function2<Object, Object, Object> {
    public final c4 runner;
    public final AdType adType;

    public y3(c4 runner, AdType adType, Continuation continuation) {
        this.runner = runner;
        this.adType = adType;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
