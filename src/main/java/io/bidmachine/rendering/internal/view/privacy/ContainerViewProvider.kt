/*
 * Returns the menu LinearLayout from the privacy layout on each call; the non-null assertion
 * throws if that id is absent.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.widget.LinearLayout
import io.bidmachine.rendering.R

internal class ContainerViewProvider(
    private val privacyView: PrivacyLayout
) : () -> LinearLayout {

    override fun invoke(): LinearLayout =
        privacyView.findViewById(R.id.bidmachine_menu)!!

}
