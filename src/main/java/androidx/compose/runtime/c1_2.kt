/*
 * Runs block in this scope with parentFrameClock as its argument, and suspends until block
 * returns.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.c1_2(
    block: suspend CoroutineScope.(d0_2) -> Unit,
    parentFrameClock: d0_2
) {
    block(this, parentFrameClock)
}
