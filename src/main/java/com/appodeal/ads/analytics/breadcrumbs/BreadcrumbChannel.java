package com.appodeal.ads.analytics.breadcrumbs;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.e_2;
import kotlinx.coroutines.flow.lpt5;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Holds the scope and state flow that tracked blocks run against; Breadcrumbs keeps a single
 * instance.
 */
public final class BreadcrumbChannel {
    public final kotlinx.coroutines.CoroutineScope client;
    public final MutableStateFlow<java.util.Set<Object>> stateFlow;

    public BreadcrumbChannel() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.client = e_2.default_(Dispatchers.getDefault().plus(job));
        this.stateFlow = (MutableStateFlow) lpt5.extends_(SetsKt.emptySet());
    }
}
