/*
 * Sends a SKIP video command to the impression listener, if one is set.
 */
package app.ads2

private class SkipImpressionAction(
    private val owner: AdHost
) : Function0<Unit> {
    override fun invoke() {
        owner.impressionListener?.sendCommand(VideoEvent.SKIP)
    }

}
