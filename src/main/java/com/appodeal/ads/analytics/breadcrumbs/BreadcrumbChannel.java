package com.appodeal.ads.analytics.breadcrumbs;

import kotlin.collections.b_2;

import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.e_2;
import kotlinx.coroutines.flow.lpt5;
import kotlinx.coroutines.flow.x1;
import kotlinx.coroutines.n_2;

import zi.lpt3;

/**
 * Holds the scope and state flow that tracked blocks run against; Breadcrumbs keeps a single
 * instance.
 */
public final class BreadcrumbChannel {
    public final io.ktor.http.cio.Com1_2 client;
    public final x1 stateFlow;

    public BreadcrumbChannel() {
        b1_2 job = e_2.super_();
        this.client = e_2.default_(lpt3.return_(n_2.throws_, job));
        this.stateFlow = lpt5.extends_(b_2.final_);
    }
}
