/*
 * Runs a suspend block while holding the given mutex; the finally step releases it even when the
 * block throws.
 */
package com.moloco.sdk.internal.utils

import kotlinx.coroutines.sync.Mutex

class MutexLockBlock(
    private val mutex: Mutex,
    private val block: suspend () -> Any?
) {
    suspend fun execute(): Any? {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }
}
