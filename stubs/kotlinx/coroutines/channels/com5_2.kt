/* Stand-in for a bundled kotlinx.coroutines internal (machine-made name); called members only.
   com5_2 is a channel of unlimited capacity: it hands every call to a real kotlinx channel. */
@file:Suppress("ClassName")

package kotlinx.coroutines.channels

open class com5_2(private val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) : aux_2, Channel<Any?> by channel
