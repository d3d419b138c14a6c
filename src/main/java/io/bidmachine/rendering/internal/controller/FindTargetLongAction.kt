/*
 * Resolves the keyed target and, if it is an instance of the expected class, posts a DelayedTask
 * holding it and the Long argument to MainThreadDispatcher.
 */
package io.bidmachine.rendering.internal.controller

import kotlinx.coroutines.CoroutineScope
import app.net.MainThreadDispatcher

class FindTargetLongAction(private val controller: AdController2, private val key: String, private val name: String, private val expected: Class<*>, private val mismatchMessage: String, private val argument: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = controller.findByKey(key)
        // A null lookup goes to reportMissing. A target of another type goes to reportMismatch
        // with mismatchMessage, and nothing is posted.
        if (target == null) {
            AdController2.reportMissing(controller, name, key)
        } else if (expected.isInstance(target)) {
            if (expected.isInstance(target)) {
                MainThreadDispatcher.post(DelayedTask(target, argument))
            }
        } else {
            AdController2.reportMismatch(controller, name, key, mismatchMessage)
        }
    }
}
