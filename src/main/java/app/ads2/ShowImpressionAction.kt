/*
 * Shows a loaded template once its controller has reached DISPLAYED and is not yet showing,
 * calling show then onShown; logs a debug line when no listener is set.
 */
package app.ads2

internal class ShowImpressionAction(private val holder: AdHost) : Function0<Unit> {
    override fun invoke() {
        val impressionInterface = holder.impressionListener
        if (impressionInterface != null) {
            // Throws unless the listener is an AdContainerImpl; a null controller does nothing.
            val delegatingController = (impressionInterface as AdContainerImpl).controller
            if (delegatingController != null) {
                // The isShowing check stops a repeat call from showing twice.
                if (delegatingController.loadState == ViewState.DISPLAYED && !delegatingController.presenterDelegate.isShowing()) {
                    delegatingController.show()
                    // onShown runs only after show.
                    delegatingController.onShown()
                }
            }
        } else {
            AdLog.debug("Impression interface is missing in template show", null)
        }
    }
}
