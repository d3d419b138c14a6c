/*
 * Wraps a View in a PulseRecord tied to this bridge and host; null or non-View input throws.
 */
package app.ads2

import android.view.View

class ViewWrapperMapper(private val bridge: AdHost, private val host: Placeholder) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        return PulseRecord(view as View, this.bridge, this.host)
    }
}
