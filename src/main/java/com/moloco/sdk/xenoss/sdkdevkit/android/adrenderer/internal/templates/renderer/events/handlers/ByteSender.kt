package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import media.MediaType

/**
 * Encodes [body] as UTF-8 and sends the bytes through [TransportSender.transport]
 * together with [metaData] and [dataType].
 */
suspend fun TransportSender.sendBytedata(
    body: String,
    metaData: String,
    dataType: MediaType,
    ) {
    // Non-ASCII characters take several bytes, e.g. "é" becomes two.
    transport.send(metaData, body.toByteArray(Charsets.UTF_8), dataType, null)
}
