/*
 * Acts on an overlay visibility change only when the ad view has an overlay listener; with no
 * listener the call returns with no effect.
 */
package app.ads2

class OverlayVisibilityCallback(
    private val `adView`: AdViewHost,
) : Function1<Boolean, Unit> {
    public override fun invoke(value: Boolean) {
        if (adView.adViewOverlayListener != null) {
            if (value) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
}
