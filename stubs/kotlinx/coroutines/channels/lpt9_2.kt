/* Stand-in for a bundled kotlinx.coroutines internal (machine-made name); called members only.
   lpt9_2 is the sending side of a channel: default_ offers an element without suspending (trySend). */
@file:Suppress("ClassName", "FunctionName")

package kotlinx.coroutines.channels

interface lpt9_2 : SendChannel<Any?> {
    fun default_(element: Any?): Any? = trySend(element)
}
