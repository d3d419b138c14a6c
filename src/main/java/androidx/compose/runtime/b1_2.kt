/*
 * Suspending predicate that returns true only when given a1_2.ShutDown.
 */
package androidx.compose.runtime

internal val b1_2: suspend (a1_2) -> Boolean =
    { x -> x == a1_2.ShutDown }
