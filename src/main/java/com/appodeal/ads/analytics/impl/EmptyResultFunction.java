/*
 * Shared no-argument function that always returns null; reuse the static instance rather than
 * allocating new ones.
 */
package com.appodeal.ads.analytics.impl;

import kotlin.jvm.functions.Function0;

public final class EmptyResultFunction implements Function0 {
    public static final EmptyResultFunction instance = new EmptyResultFunction();

    @Override
    public Object invoke() {
        return null;
    }
}
