package app.ads2

import com.chartboost.sdk.internal.Model.CBError

/**
 * Reports a [CBError.com2_2] for a failed ad load.
 *
 * @param loader The Ad Loader notified of the failed load.
 */
internal class AdFailToLoadHandler(
    private val loader: AbstractAdLoader2,
) : (String, CBError.com2_2) -> Unit {

    /**
     * The loader takes its arguments in the reverse order: error first, then location.
     */
    override operator fun invoke(location: String, cbError: CBError.com2_2) {
        loader.reportCbError(cbError, location)
    }
}
