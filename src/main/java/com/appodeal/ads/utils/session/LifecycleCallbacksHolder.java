/*
 * Keeps the registered lifecycle callbacks as a state flow whose set starts empty.
 */
package com.appodeal.ads.utils.session;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleCallbacksHolder {

    public final MutableStateFlow callbacks = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.SetsKt.emptySet());
}
