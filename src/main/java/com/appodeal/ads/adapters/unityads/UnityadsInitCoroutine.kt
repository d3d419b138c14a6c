/*
 * Starts the Unity Ads SDK for mediation. It rejects an empty app id and applies restricted-data
 * settings on the IO dispatcher. Only when the SDK is not yet running does it do impression
 * bookkeeping, subscribe to impression events and call initialize, whose outcome reaches the
 * listener through a wrapper.
 */
package com.appodeal.ads.adapters.unityads

import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.AdNetworkMediationParams
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun UnityadsInitCoroutine(
    initParams: UnityAdsInitializeParams,
    listener: AdNetworkInitializationListener,
    provider: ContextProvider,
    network: UnityadsNetwork,
    params: AdNetworkMediationParams
) {
    // An empty app id reports IncorrectAdunit and returns before any SDK work is done.
    if (initParams.appId.isEmpty()) {
        return listener.onInitializationFailed(LoadingError.IncorrectAdunit)
    }

    val context = provider.applicationContext
    val mediatorName = initParams.mediatorName
    val unityMetaData = network.unityMetaData
    val restrictedData = params.restrictedData

    withContext(Dispatchers.IO) {
        UnityadsRestrictedDataWork(restrictedData, context, mediatorName)
    }

    // Restricted-data settings are applied on every call. When the SDK is already running, only
    // the remaining start-up steps are skipped and success is reported at once.
    if (network.isInitialized()) {
        return listener.onInitializationFinished()
    }
    val metaData = network.unityMetaData
    withContext(Dispatchers.IO) {
        MissedImpressionOrdinalCoroutine(context, null).invokeSuspend(Unit)
    }
    // The subscription happens before initialize. The wrapped listener later reports whether the
    // start finished or failed.
    network.subscribeOnImpressionEvents(context)
    UnityAds.initialize(
        provider.applicationContext,
        initParams.appId,
        params.isTestMode,
        UnityadsNetworkInitializeListener(listener)
    )
}
