/*
 * Calls the privacy view's close listener as it is at invocation time, not at construction.
 */
package io.bidmachine.rendering.internal.view.privacy

internal class CloseClickAction(
    private val privacyView: PrivacyView
) : () -> Unit {
    override fun invoke() = privacyView.onCloseClickListener.invoke()

}
