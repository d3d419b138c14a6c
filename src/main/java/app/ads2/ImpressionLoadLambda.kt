/*
 * Parses a JSON impression model and passes its url and dismiss flag to the listener's controller
 * when both exist.
 */
package app.ads2

import org.json.JSONObject

internal class ImpressionLoadLambda(
    private val impressionHolder: AdHost,
    private val json: JSONObject
) : () -> Unit {
    override fun invoke() {
        val cbImpressionInterface = impressionHolder.impressionListener
        // Without a listener, the JSON is never parsed.
        cbImpressionInterface?.let {
            val impressionModel = ResultParser.parse(json)
            (it as AdContainerImpl).controller?.apply {
                shouldShow(impressionModel.url, impressionModel.shouldDismiss, loadState)
            }
        }
    }
}
