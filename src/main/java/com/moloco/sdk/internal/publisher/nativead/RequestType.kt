package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.publisher.nativead.model.NativeAssetBundle

/**
 * Loads the assets of [bundle] with the given timeout.
 */
private suspend fun NativeAdLoader2.awaitAssets(bundle: NativeAssetBundle, timeoutMillis: Long) =
    loadAssets(bundle, timeoutMillis)
