/*
 * Acts as a page-load timeout: if the player's page has not loaded yet, it reports a TIMEOUT_EVENT
 * and then closes or fails the view through the session controller. If the page has already
 * loaded, it does nothing.
 */
package app.ads2

import com.chartboost.sdk.internal.Model.CBError

internal class WebViewTimeoutTask(
    private val owner: VideoPlayer
) : Function0<Unit> {
    override fun invoke() {
        // Check if page load is finished
        if (!owner.isPageLoaded) {
            AdLog.debug("Webview seems to be taking more time loading the html content, so closing the view.", null)

            owner.let {
                // The tracking event carries an empty message plus the player's ad type, ad unit
                // and mediation.
                it.eventSink.report(
                    TrackingEvent(
                        EventType.TIMEOUT_EVENT,
                        "",
                        it.adType,
                        it.adUnit,
                        it.mediation
                    )
                )
            }

            // The cast throws if viewBinder is another type; a null controller skips the
            // close-or-error step.
            owner.let { it.viewBinder as ViewBinder }.let { it.session.controller }?.let {
                val error = CBError.com2_2.WEB_VIEW_PAGE_LOAD_TIMEOUT
                val store = it.presenterDelegate
                // A showing view is closed outright; otherwise the page-load-timeout error is
                // passed to onError.
                if (store.isShowing()) {
                    store.closeView()
                } else {
                    store.onError(error)
                }
            }
        }
    }

}
