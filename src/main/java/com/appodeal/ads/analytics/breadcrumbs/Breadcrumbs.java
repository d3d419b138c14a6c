package com.appodeal.ads.analytics.breadcrumbs;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.e_2;

public final class Breadcrumbs {
    /**
     * One shared instance, so every tracked block goes through the same channel and scope.
     */
    public static final Breadcrumbs INSTANCE = new Breadcrumbs();
    public final BreadcrumbChannel channel = new BreadcrumbChannel();

    // Launches the block on the channel's coroutine scope.
    public final void track(Function0 block) {
        BreadcrumbChannel breadcrumbChannel = this.channel;
        breadcrumbChannel.getClass();
        e_2.for_(breadcrumbChannel.client, null, null, new AdLoaderCoroutines(breadcrumbChannel, block, null), 3);
    }
}
