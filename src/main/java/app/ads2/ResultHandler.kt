/*
 * Handles an AdResponse by storing its ad unit on both the strings holder and the request. When
 * that unit is non-null, it submits the unit's assets to the session with a new load callback.
 */
package app.ads2

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda

class ResultHandler(val error: LocalizedStrings, val errorType: AppRequest) :
    Lambda<Unit>(1), Function1<AdResponse, Unit> {

    override fun invoke(response: AdResponse) {
        val location = errorType.location
        val adUnit = response.adUnit
        error.updateAdUnit(location, adUnit)
        errorType.adUnit = adUnit
        val dependencies: AdDependencies = error.adDependencies
        val name = error.params.name
        val currentAdUnit = errorType.adUnit
        // A null adUnit still updates both holders but starts no load.
        if (currentAdUnit != null) {
            val callback = AdLoadCallback(dependencies, errorType, currentAdUnit, error, error)
            dependencies.session.prepare()
            dependencies.session.submit(
                AdBindingHolder.NORMAL,
                currentAdUnit.assets,
                AtomicInteger(),
                callback,
                name
            )
        }
    }
}
