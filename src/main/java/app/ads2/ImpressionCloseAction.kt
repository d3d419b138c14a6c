/*
 * Closes the impression's view, which must be a CloseableView, or logs a debug message when no
 * listener is set.
 */
package app.ads2

internal class ImpressionCloseAction(
    private val impression: AdHost
) : Function0<Unit> {
    override fun invoke() {
        val impressionInterface = impression.impressionListener
        if (impressionInterface != null) (impressionInterface.view as CloseableView).close()
        else AdLog.debug("Impression interface is missing in template close", null)
    }

}
