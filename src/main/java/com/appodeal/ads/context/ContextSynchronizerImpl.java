/*
 * ContextProvider.Synchronizer singleton that forwards the application context to the
 * ContextHolder taken from ContextLazyModule at class initialization.
 */
package com.appodeal.ads.context;

import android.content.Context;

import com.appodeal.ads.modules.common.internal.context.ContextProvider;

public final class ContextSynchronizerImpl implements ContextProvider.Synchronizer {
    public static final ContextSynchronizerImpl instance = new ContextSynchronizerImpl();

    public final ContextHolder contextHolder;

    public ContextSynchronizerImpl() {
        contextHolder = (ContextHolder) ContextLazyModule.lazyValue.getValue();
    }

    @Override
    public void setApplicationContext(Context context) {
        contextHolder.setApplicationContext(context);
    }
}
