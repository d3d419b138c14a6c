package com.appodeal.ads.adapters.unityads

import android.content.Context
import com.appodeal.ads.modules.common.internal.adtype.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The Unity Ads network as the adapter's impression listener sees it: each stored impression
 * refreshes the impression ordinal in Unity's mediation metadata.
 */
class UnityadsNetwork {

    /** Kept for the mediation metadata writes; the warm-ups read it before they write the impression ordinal. */
    val unityMetaData = Mutex()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        @JvmStatic
        fun handleImpressionStored(network: UnityadsNetwork, context: Context, adType: AdType, priceFloor: String?) {
            network.scope.launch {
                UnityadsMetaDataWarmup(network, context)
            }
        }
    }
}
