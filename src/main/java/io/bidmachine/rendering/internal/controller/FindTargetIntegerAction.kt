/*
 * Looks the key up on controller, but builds the posted PlaybackRunnable with the separate owner
 * controller, the nullable options and the value 1.
 */
package io.bidmachine.rendering.internal.controller

import kotlinx.coroutines.CoroutineScope
import app.net.MainThreadDispatcher

class FindTargetIntegerAction(private val controller: AdController2, private val key: String, private val name: String, private val expected: Class<*>, private val mismatchMessage: String, private val owner: AdController2, private val options: Int?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = controller.findByKey(key)
        // A missing target and a mistyped target are each reported through AdController2 and post
        // nothing to the main thread.
        if (target == null) {
            AdController2.reportMissing(controller, name, key)
        } else if (expected.isInstance(target)) {
            if (expected.isInstance(target)) {
                // options may be null here and is passed on unchanged.
                MainThreadDispatcher.post(PlaybackRunnable(target, owner, options, 1))
            }
        } else {
            AdController2.reportMismatch(controller, name, key, mismatchMessage)
        }
    }
}
