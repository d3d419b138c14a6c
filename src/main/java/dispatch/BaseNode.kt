/*
 * Base for nodes holding two fixed integers and a mutable state. Subclasses must implement
 * performLayout over a listener, loader, binding and transport, and may override createInfo, which
 * yields null by default.
 */
package dispatch

import androidx.compose.runtime.Com1_2
import androidx.compose.runtime.com3_2
import androidx.compose.runtime.q1_2
import binding.PurchaseBinding

internal abstract class BaseNode(
    @JvmField val primary: Int = 0,
    @JvmField val secondary: Int = 0,
    @JvmField var state: Int,
) {
    open fun createInfo(listener: BindingListener): Com1_2? = null

    abstract fun performLayout(
        listener: BindingListener,
        activitySummary: com3_2<*>,
        cacheLoader: q1_2,
        dataPath: PurchaseBinding,
        transport: Transport,
    )

    override fun toString(): String {
        // State 0 reports the Kotlin class's simple name
        return when (state) {
            // simpleName is null for anonymous classes, so the Elvis falls back to an empty
            // string.
            0 -> this::class.simpleName ?: ""
            else -> super.toString()
        }
    }
}
