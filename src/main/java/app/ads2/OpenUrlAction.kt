/*
 * Opens a URL described by a JSON options object through the impression view's navigator. options
 * is parsed by the controller's resultParser. When no impression listener is set, the action only
 * logs. Every Exception is caught and logged, so nothing escapes invoke.
 */
package app.ads2

import android.content.ActivityNotFoundException
import org.json.JSONObject

class OpenUrlAction(
    private val controller: AdHost, // 保留外层 controller 引用
    private val options: JSONObject?
) : () -> Unit {

    override fun invoke() {
        val controller = this.controller
        val options = this.options

        try {
            val impressionInterface = controller.impressionListener
            if (impressionInterface != null) {
                // A null urlHandler or navigator makes the safe calls skip open silently; a
                // listener that is not an ImpressionView throws ClassCastException, which the
                // catch below logs.
                val request = controller.resultParser.parse(options)
                (impressionInterface as ImpressionView).urlHandler?.navigator?.open(request)
            } else {
                AdLog.debug("Impression interface is missing in openUrl", null)
            }
        } catch (e: ActivityNotFoundException) {
            AdLog.log(LogLevel2.ERROR, "ActivityNotFoundException occured when opening a url in a browser", e)
        } catch (e: Exception) {
            AdLog.log(LogLevel2.ERROR, "Exception while opening a browser view with MRAID url", e)
        }
    }
}
