/*
 * Warms up a media source by expanding multi-sources recursively and running each leaf's
 * warmupSource in a coroutine launched under the default dispatcher.
 */
package io.bidmachine.rendering.internal.repository

import io.bidmachine.rendering.RenderContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.MediaSource
import model.MultiSource

internal suspend fun MediaRepository.warmupMedia(
    source: MediaSource,
    context: RenderContext,
): Unit = withContext(config.defaultDispatcher()) {
    // Each recursive call waits for its launched child, so nested sources warm up one after
    // another.
    when (source) {
        is MultiSource -> source.sources.forEach { nested -> warmupMedia(nested, context) }
        else                  -> {
            launch { source.warmupSource(context, config.dispatcher()) }
        }
    }
}
