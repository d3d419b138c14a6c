/*
 * Wraps a string-keyed map of request parameters that can be iterated as key/value pairs, with
 * EMPTY as a shared instance that has no entries.
 */
package image.request

import app.util3.ExceptionThrower

data class Parameters(val entries: Map<String, Any?>) : Iterable<Pair<String, Any?>> {

    override fun iterator(): Iterator<Pair<String, Any?>> {
        val result = ArrayList<Pair<String, Any?>>(entries.size)
        for ((k, v) in entries) {
            // Only null values become pairs; any non-null value calls ExceptionThrower.raise()
            // instead.
            when (v) {
                null -> result += k to null
                else -> ExceptionThrower.raise()
            }
        }
        return result.iterator()
    }

    companion object {
        val EMPTY = Parameters(emptyMap())
    }
}
