/*
 * A single process-wide instance hands breadcrumb-producing blocks to its channel to run
 * asynchronously.
 */
package com.appodeal.ads.analytics.breadcrumbs;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class Breadcrumbs {
    public static final Breadcrumbs INSTANCE = new Breadcrumbs();
    public final BreadcrumbChannel channel = new BreadcrumbChannel();

    // Launches the block on the channel's coroutine scope.
    public final void track(Function0 block) {
        BreadcrumbChannel breadcrumbChannel = this.channel;
        breadcrumbChannel.getClass();
        // Returns at once. The block runs later in a coroutine built from the channel and block,
        // so callers cannot rely on it having run yet.
        BuildersKt.launch(breadcrumbChannel.client, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoaderCoroutines(breadcrumbChannel, block, null));
    }
}
