/*
 * Suspending action that resolves a media source into a Result, accepting only URL sources and
 * turning any other type into a failure.
 */
package io.bidmachine.rendering.internal.repository

import ads.model.MediaSource2
import ads.model.UrlMediaSource
import kotlinx.coroutines.CoroutineScope

internal class LoadMediaSourceAction(
        private val source: MediaSource2,
        private val repository: MediaRepository,
        private val params: Any,
) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = run {
        when (source) {
            is UrlMediaSource -> try {
                repository.resolveMediaUri(source, params)
            } catch (e: NoSuchElementException) {
                Result.failure(e)
            }
            else -> Result.failure(Exception("Unsupported media source type: $source"))
        }
    }
}
