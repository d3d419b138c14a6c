package app.ads2

import java.util.concurrent.atomic.AtomicInteger

/*
 * CounterFactory.kt
 *
 * Singleton lambda creating a new AtomicInteger.
 */
object CounterFactory : () -> AtomicInteger {
    override fun invoke(): AtomicInteger {
        // Each call returns a new counter starting at zero, never shared.
        return AtomicInteger()
    }

}
