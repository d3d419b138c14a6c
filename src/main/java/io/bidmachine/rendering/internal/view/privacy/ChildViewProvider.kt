/*
 * Fetches the result menu view from the privacy layout on each call, throwing if the layout lacks
 * it.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.view.View
import io.bidmachine.rendering.R

internal class ChildViewProvider(
    private val privacyView: PrivacyLayout
) : () -> View {

    override fun invoke(): View =
        privacyView.findViewById(R.id.bidmachine_result_menu)!!

}
