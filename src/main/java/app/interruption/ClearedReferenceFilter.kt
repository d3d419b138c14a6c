/*
 * Predicate that is true when a weak reference's referent has been cleared.
 */
package app.interruption

import java.lang.ref.WeakReference

object ClearedReferenceFilter : (WeakReference<*>) -> Boolean {

    override fun invoke(reference: WeakReference<*>): Boolean = reference.get() == null
}
