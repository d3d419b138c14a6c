/*
 * Single-argument action that ignores its string and checks the owner's ad-view overlay listener.
 */
package app.ads2

class OverlayListenerAction(private val owner: AdViewHost) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val listener = owner.getAdViewOverlayListener()
        if (listener != null) {
            throw NullPointerException()
        }
    }
}
