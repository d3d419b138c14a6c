package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.AdSource
import com.moloco.sdk.internal.ortb.model.AdResponseModel
import com.moloco.sdk.internal.publisher.PublisherCallback
import com.moloco.sdk.internal.publisher.PublisherListener

/**
 * Forwards the [AdSource] and the [AdResponseModel] to the publisher listener.
 */
private suspend fun reportAdResponse(callback: PublisherCallback, adSource: AdSource, response: AdResponseModel) {
    (callback as PublisherListener).onAdResponse(adSource, response)
}
