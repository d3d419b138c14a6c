/*
 * Returns a new coroutine Entry, typed as Any, on every invocation.
 */
package app.ads2

import coroutine.Entry

object EntryFactory : () -> Any {
    override fun invoke(): Any {
        return Entry()
    }
}
