/*
 * Disposes the ad view's overlay listener, if one is set, after casting it to AdContainerView; a
 * listener of another type throws ClassCastException.
 */
package app.ads2

class OverlayDismissAction(
    private val `adView`: AdViewHost,
) : Function0<Unit> {
    public override fun invoke() {
        val listener = adView.adViewOverlayListener
        if (listener != null) {
            (listener as AdContainerView).dispose()
        }
    }
}
