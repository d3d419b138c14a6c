/* Stand-in for a bundled kotlinx.coroutines internal (machine-made name); called members only.
   aux_2 is a channel (both sides) whose default_ offers an element without suspending. */
@file:Suppress("ClassName")

package kotlinx.coroutines.channels

interface aux_2 : Channel<Any?>, lpt9_2
