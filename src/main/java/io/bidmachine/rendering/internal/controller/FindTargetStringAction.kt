/*
 * Resolves the keyed target and, when it matches, posts a ControllerDispatchTask with leading
 * value 2 and the String argument. The Int variant passes 1 there.
 */
package io.bidmachine.rendering.internal.controller

import kotlinx.coroutines.CoroutineScope
import app.net.MainThreadDispatcher

class FindTargetStringAction(private val controller: AdController2, private val key: String, private val name: String, private val expected: Class<*>, private val mismatchMessage: String, private val argument: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = controller.findByKey(key)
        // Only a target of the expected class leads to a post. Null and wrong-type results each go
        // to their own AdController2 report.
        if (target == null) {
            AdController2.reportMissing(controller, name, key)
        } else if (expected.isInstance(target)) {
            if (expected.isInstance(target)) {
                MainThreadDispatcher.post(ControllerDispatchTask(2, target, argument))
            }
        } else {
            AdController2.reportMismatch(controller, name, key, mismatchMessage)
        }
    }
}
