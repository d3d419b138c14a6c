/*
 * Throws NullPointerException when the ad view already has an overlay listener; otherwise does
 * nothing.
 */
package app.ads2

class OverlayListenerCheck(private val ad: AdViewHost) : () -> Unit {
    override fun invoke() {
        if (this.ad.getAdViewOverlayListener() != null) {
            throw NullPointerException()
        }
    }
}
