/*
 * Passes a text message to the sender's transport, suspending until send returns.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

suspend fun TransportSender.sendMessage(message: String) {
    return transport.send(message)
}
