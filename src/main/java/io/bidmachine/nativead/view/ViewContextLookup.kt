/*
 * Each invocation wraps the owner view's current context with ContextProvider.from and returns
 * RenderingSdk.obtain's result.
 */
package io.bidmachine.nativead.view

import android.view.View
import io.bidmachine.internal.ContextProvider
import io.bidmachine.rendering.RenderingSdk

internal class ViewContextLookup(private val owner: View) : () -> Any? {

    override fun invoke(): Any? = RenderingSdk.obtain(ContextProvider.from(owner.context))
}
