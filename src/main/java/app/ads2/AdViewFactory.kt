/*
 * Returns a new AdContainerView for the given Context on every call.
 */
package app.ads2

import android.content.Context

data object AdViewFactory : (Context) -> AdContainerView {
    override fun invoke(ctx: Context): AdContainerView = AdContainerView(ctx)
}
