/*
 * A coroutine scope on the default dispatcher, tied to one ad state machine: it cancels itself at
 * once if that machine is already destroyed, otherwise registers as its listener and, on the
 * Destroyed callback, cancels and unregisters.
 */
package io.bidmachine.rendering.internal.state

import io.bidmachine.util.DispatcherHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal class StateScope(
    private val registry: AdStateMachine,
    dispatcherHolder: DispatcherHolder,
) : CoroutineScope, AdStateListener {

    /**
     * Must precede init, which may call cancel() and so reads this context.
     */
    override val coroutineContext: CoroutineContext =
        dispatcherHolder.defaultDispatcher + SupervisorJob()

    init {
        if (registry.destroyed.get()) {
            cancel()
        } else {
            if (!registry.destroyed.get()) {
                synchronized(registry.listeners) { registry.listeners.add(this) }
            }
        }
    }

    override fun onStateChanged(stateMachine: AdStateMachine, state: AdState) {
        if (state == AdState.Destroyed && registry == stateMachine) {
            cancel()
            synchronized(stateMachine.listeners) { stateMachine.listeners.remove(this) }
        }
    }

}
