/*
 * Runs the block under the mutex with the given scope as receiver, so blocks sharing one mutex
 * never overlap.
 */
package io.bidmachine.util.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutexLockCoroutine(
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Any?
) {

    suspend fun run(scope: CoroutineScope): Any? {
        mutex.withLock {
            return block(scope)
        }
    }

}
