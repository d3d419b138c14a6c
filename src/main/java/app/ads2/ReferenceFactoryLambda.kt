package app.ads2

import java.util.concurrent.atomic.AtomicReference

/*
 * ReferenceFactoryLambda.kt
 *
 * Wraps the factory's result for the config's scope in an AtomicReference.
 */
class ReferenceFactoryLambda(
    private val factory: (AdEventHandler2) -> Any?,
    private val parent: VideoRepository
) : () -> AtomicReference<Any?> {
    override fun invoke(): AtomicReference<Any?> {
        // The factory runs once per call, taking the config's scope as argument.
        return AtomicReference(this.factory(parent.scope))
    }
}
