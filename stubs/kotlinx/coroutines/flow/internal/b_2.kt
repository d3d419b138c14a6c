/* Stand-in for a bundled kotlinx.coroutines internal (machine-made name); called members only.
   b_2 is a flow collector that remembers the context it was collected in, so that emissions
   can be checked against it. */
@file:Suppress("ClassName")

package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext

open class b_2(@JvmField val collectContext: CoroutineContext)
