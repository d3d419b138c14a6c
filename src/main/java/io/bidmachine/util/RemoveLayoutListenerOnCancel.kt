/*
 * Ignores the cause and detaches the given LayoutChangeResumer from the view, so it stops
 * receiving layout changes.
 */
package io.bidmachine.util

import android.view.View

internal class RemoveLayoutListenerOnCancel(
    private val view: View,
    private val listener: LayoutChangeResumer
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.removeOnLayoutChangeListener(listener)
    }

}
