/*
 * Holds back revenue reports, custom events and purchase validation until a readiness flag is
 * true, then runs each one under a shared ten-second timeout. Revenue reports and events carry
 * service data taken from the current provider list. Validation tells the callback about a timeout
 * failure.
 */
package com.appodeal.ads.services

import com.appodeal.ads.analytics.AppodealAnalytics
import com.appodeal.ads.analytics.breadcrumbs.Breadcrumbs
import com.appodeal.ads.inapp.AppodealPurchaseListener
import com.appodeal.ads.inapp.InAppPurchase
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback
import com.appodeal.ads.modules.common.internal.service.ServiceData
import com.appodeal.ads.modules.common.internal.service.ServiceDataProvider
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.ads.service.ServiceError
import app.dispatch.SwitchTask
import errors.ServiceErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class AnalyticsReporter {

    val analytics: AppodealAnalytics = AppodealAnalytics.INSTANCE
    val breadcrumbs: Breadcrumbs = Breadcrumbs.INSTANCE

    /**
     * Entries of any type may be stored here, but only ServiceDataProvider instances add anything
     * in collectServiceData.
     */
    val providers = MutableStateFlow<List<Any?>>(emptyList())

    /**
     * Starts as true, so the gates let calls through at once. Setting it to false makes later
     * calls suspend until it turns true again.
     */
    val readyFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    var purchaseListener: AppodealPurchaseListener? = null

    suspend fun reportRevenue(revenueInfo: RevenueInfo): Unit? {
        // The predicate makes first suspend until the flow holds true.
        val isReady = readyFlow.first { ready -> ready }
        if (!isReady) return Unit
        // Returns null if the analytics call runs longer than TIMEOUT. withTimeoutOrNull cancels
        // the block when that happens.
        return withTimeoutOrNull(TIMEOUT) {
            val serviceData = collectServiceData()
            analytics.reportRevenue(revenueInfo, serviceData)
        }
    }

    suspend fun sendEvent(
        eventName: String,
        id: String,
        params: Map<String, Any?>
    ): Unit? {
        val isReady = readyFlow.first { ready -> ready }
        if (!isReady) return Unit
        return withTimeoutOrNull(TIMEOUT) {
            val serviceData = collectServiceData()
            analytics.send(eventName, id, params, serviceData)
        }
    }

    fun collectServiceData(): List<ServiceData> {
        // Reads one snapshot of providers. For example, [providerA, "x", null, providerB whose
        // serviceData is null] gives [providerA.serviceData]. An empty provider list gives an
        // empty result.
        return providers.value.filterIsInstance(ServiceDataProvider::class.java).mapNotNull {
            it.serviceData
        }
    }

    suspend fun validatePurchase(
        purchase: InAppPurchase,
        purchaseCallback: InAppPurchaseValidateCallback?,
        onValidatedSwitchTask: SwitchTask
    ) {
        val isReady = readyFlow.first { ready -> ready }
        if (!isReady) return
        val result = withTimeoutOrNull(TIMEOUT) {
            onValidatedSwitchTask.execute(purchase, purchaseCallback)
        }
        // A null result means the validation timed out
        if (result == null) {
            purchaseCallback?.onInAppPurchaseValidateFail(
                purchase,
                ServiceErrors.wrap(ServiceError.IAPValidationTimeout)
            )
        }
    }

    companion object {
        /**
         * Milliseconds, as withTimeoutOrNull expects: 10 seconds.
         */
        private const val TIMEOUT = 10_000L
    }
}
