/*
 * Resolves the keyed target and, when it matches the expected class, posts a
 * ControllerDispatchTask with leading value 1, the target and the nullable Int argument.
 */
package io.bidmachine.rendering.internal.controller

import kotlinx.coroutines.CoroutineScope
import app.net.MainThreadDispatcher

class FindTargetIntegerDispatchAction(private val controller: AdController2, private val key: String, private val name: String, private val expected: Class<*>, private val mismatchMessage: String, private val argument: Int?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = controller.findByKey(key)
        // Neither failure branch throws. A missing key goes to reportMissing, and a wrong class
        // goes to reportMismatch with the stored message.
        if (target == null) {
            AdController2.reportMissing(controller, name, key)
        } else if (expected.isInstance(target)) {
            if (expected.isInstance(target)) {
                MainThreadDispatcher.post(ControllerDispatchTask(1, target, argument))
            }
        } else {
            AdController2.reportMismatch(controller, name, key, mismatchMessage)
        }
    }
}
