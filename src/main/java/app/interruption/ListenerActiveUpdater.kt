/*
 * Turns the attached flag of each live AdContainerView in ListenerRegistry on or off, depending on
 * whether the given listener set is empty.
 */
package app.interruption

import app.ads2.AdContainerView

class ListenerActiveUpdater(
    private val listeners: Set<*>,
) {

    fun update() {
        // The purge and the walk both run under the registry lock, and cleared references are
        // removed before the loop.
        synchronized(ListenerRegistry.lock) {
            ListenerRegistry.listeners.removeAll(ClearedReferenceRemover)
            for (ref in ListenerRegistry.listeners) {
                // Each referent is cast to AdContainerView.
                val item = (ref.get() ?: continue) as AdContainerView
                val active = item.attached
                // An empty set detaches every view, and a non-empty one attaches every view. The
                // flag is written only when it would change.
                if (listeners.isEmpty()) {
                    if (active) {
                        item.attached = false
                    }
                } else {
                    if (!active) {
                        item.attached = true
                    }
                }
            }
        }
    }
}
