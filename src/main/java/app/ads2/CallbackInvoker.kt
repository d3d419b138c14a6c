/*
 * Defers a call: when invoked, passes the stored request payload to the listener's handle method.
 */
package app.ads2

import app.ads.bridge.JsBridgeToken
import app.ads.requests.RequestType

internal class CallbackInvoker(
    private val listener: JsBridgeToken, private val payload: RequestType
) : Function0<Unit> {
    override fun invoke() {
        listener.handle(payload)
    }

}
