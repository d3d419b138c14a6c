/*
 * Does the same work as UnityadsMetaDataWarmup: it suspends while the impression-ordinal coroutine
 * runs on the IO dispatcher with the given context.
 */
package com.appodeal.ads.adapters.unityads

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun UnityadsMetaDataWarmupAlt(
    network: UnityadsNetwork,
    context: Context
) {
    val unityMetaData = network.unityMetaData
    withContext(Dispatchers.IO) {
        ImpressionOrdinalCoroutine(context, null).invokeSuspend(Unit)
    }

}
