/*
 * Creates a new PrivacyLayout whose empty click listener makes it clickable, so it consumes taps
 * rather than passing them on.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.content.Context
import android.view.View

internal class PrivacyViewFactory(
    private val context: Context
) : () -> View {
    override fun invoke(): View =
        PrivacyLayout(context).apply {
            setOnClickListener { }
        }

}
