package app.ads2

import java.util.concurrent.atomic.AtomicReference

/*
 * AtomicReferenceFactory2.kt
 *
 * Singleton lambda creating an empty AtomicReference.
 */
object AtomicReferenceFactory2 : () -> AtomicReference<Any?> {
    override fun invoke(): AtomicReference<Any?> {
        // Each call returns a fresh reference holding null, never a shared one.
        return AtomicReference(null)
    }

}
