/*
 * Supplies a new atomic reference holding null each time it is invoked.
 */
package app.ads2

import java.util.concurrent.atomic.AtomicReference

object AtomicReferenceFactory : () -> AtomicReference<Any?> {
    override fun invoke(): AtomicReference<Any?> {
        return AtomicReference(null)
    }
}
