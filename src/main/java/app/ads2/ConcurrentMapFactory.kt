package app.ads2

import java.util.concurrent.ConcurrentHashMap

// Producer lambda for ConcurrentHashMap instances.
internal object ConcurrentMapFactory : () -> ConcurrentHashMap<Any, Any> {
    /**
     * Returns a new empty map on each call, keyed and valued as Any.
     */
    override fun invoke(): ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
}
