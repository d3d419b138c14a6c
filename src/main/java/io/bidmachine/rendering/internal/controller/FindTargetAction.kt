/*
 * Resolves a target by key on the controller. If the target is an instance of the expected class,
 * a ControllerRunnable carrying it and the value 5 is posted to MainThreadDispatcher.
 */
package io.bidmachine.rendering.internal.controller

import kotlinx.coroutines.CoroutineScope
import app.net.MainThreadDispatcher

class FindTargetAction(private val controller: AdController2, private val key: String, private val name: String, private val expected: Class<*>, private val mismatchMessage: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = controller.findByKey(key)
        // A null result and a result of the wrong type take separate report paths, and only the
        // mismatch report carries the message.
        if (target == null) {
            AdController2.reportMissing(controller, name, key)
        } else if (expected.isInstance(target)) {
            if (expected.isInstance(target)) {
                MainThreadDispatcher.post(ControllerRunnable(target, 5))
            }
        } else {
            AdController2.reportMismatch(controller, name, key, mismatchMessage)
        }
    }
}
