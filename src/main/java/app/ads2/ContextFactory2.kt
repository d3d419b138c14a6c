/*
 * Creates a new ClickTrackingWebView for the given context on every call.
 */
package app.ads2

import android.content.Context

private class ContextFactory2 : Function1<Context, ClickTrackingWebView> {
    override fun invoke(ctx: Context): ClickTrackingWebView {
        return ClickTrackingWebView(ctx)
    }
}
