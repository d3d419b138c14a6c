package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.MraidCreativeHandler

// Collects playlist item displaying events; the collection never completes normally, failures are logged.
internal suspend fun run(adRenderer: AdRenderer, mraidHandler: MraidCreativeHandler) {
    try {
        // Suspends here until the flow fails or the calling coroutine is cancelled.
        adRenderer.playlist.displayingFlow.collect(PlaylistItemDisplayingCollector(adRenderer, mraidHandler))
    } catch (e: Exception) {
        // The error is logged and not rethrown, so run returns normally to its caller.
        MolocoLogger.info("TemplateWebView", "Error collecting playlist item displaying events", e)
    }
}
