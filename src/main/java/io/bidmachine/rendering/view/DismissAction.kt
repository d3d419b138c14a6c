/*
 * Dismisses the given privacy info dialog each time it is invoked.
 */
package io.bidmachine.rendering.view

internal class DismissAction(
    private val dialog: PrivacyInfoDialog,
) : () -> Unit {

    override fun invoke() = dialog.dismiss()

}
