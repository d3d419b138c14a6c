package com.appodeal.ads.analytics.breadcrumbs;

import kotlin.collections.b_2;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.e_2;
import kotlinx.coroutines.flow.lpt5;
import kotlinx.coroutines.flow.MutableStateFlow;

import zi.lpt3;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Holds the scope and state flow that tracked blocks run against; Breadcrumbs keeps a single
 * instance.
 */
public final class BreadcrumbChannel {
    public final kotlinx.coroutines.CoroutineScope client;
    public final MutableStateFlow stateFlow;

    public BreadcrumbChannel() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.client = e_2.default_(lpt3.return_(Dispatchers.getDefault(), job));
        this.stateFlow = lpt5.extends_(b_2.final_);
    }
}
