/*
 * Applies the Unity Ads restricted-data settings apart from initialization, using the ad unit's
 * mediator name and the application context.
 */
package com.appodeal.ads.adapters.unityads

import com.appodeal.ads.AdNetworkMediationParams
import com.appodeal.ads.AdUnit
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun UnityadsRestrictedDataCoroutine(
    provider: ContextProvider,
    unit: AdUnit,
    network: UnityadsNetwork,
    params: AdNetworkMediationParams
) {
    val context = provider.applicationContext
    val mediatorName = unit.mediatorName
    val unityMetaData = network.unityMetaData
    val restrictedData = params.restrictedData

    // The work runs on the IO dispatcher, and the caller suspends until it finishes, so it stays
    // off the caller's thread.
    withContext(Dispatchers.IO) {
        UnityadsRestrictedDataWork(restrictedData, context, mediatorName)
    }
}
