/*
 * Holds the coroutine scope that breadcrumb work is launched on, plus a state flow of a set that
 * starts out empty.
 */
package com.appodeal.ads.analytics.breadcrumbs;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class BreadcrumbChannel {
    public final kotlinx.coroutines.CoroutineScope client;
    public final MutableStateFlow<java.util.Set<Object>> stateFlow;

    public BreadcrumbChannel() {
        // A SupervisorJob keeps one failed child coroutine from cancelling the scope, so blocks
        // tracked later can still launch. The work runs on the Default dispatcher.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.client = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(job));
        this.stateFlow = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    }
}
