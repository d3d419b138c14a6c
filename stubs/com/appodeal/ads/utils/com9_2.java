/* Stand-in for a bundled Appodeal internal (the show-timeout jobs, machine-made name); called members only. */
package com.appodeal.ads.utils;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

import java.util.EnumMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** One show-timeout job per ad type (throws_), run in default_. */
public final class com9_2 {
    private com9_2() {
    }

    public static final EnumMap<AdType, Object> throws_ = new EnumMap<>(AdType.class);
    public static final CoroutineScope default_ = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
}
