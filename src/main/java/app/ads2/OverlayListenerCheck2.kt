package app.ads2

/**
 * Throws when an overlay listener is set.
 */
internal class OverlayListenerCheck2(
    private val owner: AdViewHost
) : () -> Unit {

    override fun invoke() {
        // Returns normally only when no overlay listener is set.
        if (owner.adViewOverlayListener != null) {
            throw NullPointerException()
        }
    }
}
