/*
 * Returns the description TextView from the privacy layout on each call; the non-null assertion
 * throws if that id is absent.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.widget.TextView
import io.bidmachine.rendering.R

internal class DescriptionTextProvider(
    private val privacyView: PrivacyLayout
) : () -> TextView {

    override fun invoke(): TextView =
        privacyView.findViewById(R.id.bidmachine_information_description)!!

}
