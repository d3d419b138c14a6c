/*
 * Holds one JSON message and passes it to host.dispatch each time it is invoked, so the dispatch
 * can run later.
 */
package app.ads2

import org.json.JSONObject

class JsonMessageDispatcher(
    private val `host`: AdHost,
    private val `json`: JSONObject,
) : Function0<Unit> {
    public override fun invoke() {
        host.dispatch(json)
    }
}
