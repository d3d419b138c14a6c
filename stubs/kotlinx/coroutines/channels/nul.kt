/* Stand-in for a bundled kotlinx.coroutines internal (machine-made name); called members only.
   nul is the scope of a producer (callbackFlow/channelFlow): a coroutine scope that sends to its channel. */
@file:Suppress("ClassName")

package kotlinx.coroutines.channels

interface nul : ProducerScope<Any?>, lpt9_2
