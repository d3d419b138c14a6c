/*
 * Predicate that is true for weak references whose referent has been cleared.
 */
package app.interruption

import java.lang.ref.WeakReference

object ClearedReferenceRemover : (WeakReference<*>) -> Boolean {

    override fun invoke(reference: WeakReference<*>): Boolean = reference.get() == null
}
