/*
 * Logs that the host view was never created, then reports ERROR_CREATING_VIEW through the view
 * holder's showError.
 */
package app.ads2

import com.chartboost.sdk.internal.Model.CBError

class ViewCreationErrorTask(private val view: ViewHolder) : () -> Unit {
    override fun invoke() {
        AdLog.error("Cannot display on host because view was not created!", null)
        this.view.showError(CBError.com2_2.ERROR_CREATING_VIEW)
    }
}
