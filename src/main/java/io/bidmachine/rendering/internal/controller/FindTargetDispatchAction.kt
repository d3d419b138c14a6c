/*
 * Same lookup as the other find-target actions, but a matching target is posted to the main-thread
 * dispatcher as a ControllerRunnable with the value 10.
 */
package io.bidmachine.rendering.internal.controller

import kotlinx.coroutines.CoroutineScope
import app.net.MainThreadDispatcher

class FindTargetDispatchAction(private val controller: AdController2, private val key: String, private val name: String, private val expected: Class<*>, private val mismatchMessage: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = controller.findByKey(key)
        // When nothing is found under the key, reportMissing gets the name and key. A target of
        // another class goes to reportMismatch instead.
        if (target == null) {
            AdController2.reportMissing(controller, name, key)
        } else if (expected.isInstance(target)) {
            if (expected.isInstance(target)) {
                MainThreadDispatcher.post(ControllerRunnable(target, 10))
            }
        } else {
            AdController2.reportMismatch(controller, name, key, mismatchMessage)
        }
    }
}
