/*
 * Predicate matching cleared weak references, or ones pointing at this exact owner instance,
 * compared by identity.
 */
package app.interruption

import app.ads2.AdMarker
import java.lang.ref.WeakReference

class OwnerReferenceFilter(
    private val owner: AdMarker,
) : (WeakReference<*>) -> Boolean {

    override fun invoke(reference: WeakReference<*>): Boolean =
        reference.get() == null || reference.get() === owner
}
