package app.ads2

import com.chartboost.sdk.internal.Model.CBError

/**
 * Reports a [CBError.Type] for a failed ad load.
 *
 * @param loader The Ad Loader notified of the failed load.
 */
internal class AdFailToLoadHandler(
    private val loader: AbstractAdLoader2,
) : (String, CBError.Type) -> Unit {

    /**
     * The loader takes its arguments in the reverse order: error first, then location.
     */
    override operator fun invoke(location: String, cbError: CBError.Type) {
        loader.reportCbError(cbError, location)
    }
}
