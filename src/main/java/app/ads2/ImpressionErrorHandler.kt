/*
 * Finishes a failed ad request in order. It marks the request's location done with no result and
 * reports the response's error, or INTERNAL when there is none. It then releases the request,
 * clears its data and resets the loading flag.
 */
package app.ads2

import com.chartboost.sdk.internal.Model.CBError
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class ImpressionErrorHandler(
    private val localizedStrings: LocalizedStrings,
    private val responseReporter: AppRequest
) : Function2<AdResponse, CBError, Unit> {
    override fun invoke(p1: AdResponse, p2: CBError) {
        localizedStrings.onRequestFinished(
            responseReporter.location,
            null
        )
        localizedStrings.notifyError(
            responseReporter,
            p1.error?.throws_() ?: CBError.com2_2.INTERNAL
        )
        localizedStrings.release(responseReporter)
        responseReporter.data = null
        localizedStrings.isLoading.set(false)
    }
}
