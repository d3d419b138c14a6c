/*
 * Builds a new PrivacyView from the stored context each time it is invoked.
 */
package io.bidmachine.rendering.view

import android.content.Context
import io.bidmachine.rendering.internal.view.privacy.PrivacyView

internal class PrivacyViewProvider(
    private val context: Context,
) : () -> PrivacyView {

    override fun invoke(): PrivacyView = PrivacyView(context)

}
