/*
 * Predicate matching cleared weak references, or ones pointing at this exact listener instance,
 * compared by identity.
 */
package app.interruption

import app.ads2.Marker4
import java.lang.ref.WeakReference

class ListenerReferenceFilter(
    private val listener: Marker4,
) : (WeakReference<*>) -> Boolean {

    override fun invoke(reference: WeakReference<*>): Boolean =
        reference.get() == null || reference.get() === listener
}
