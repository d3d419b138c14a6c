/*
 * Emits Unit only when the app context supports the event name, and does nothing when eventFlow is
 * null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

suspend fun SupportedEventSource.emitIfSupported(eventName: String) {
    if (transport.appContextHolder.isSupported(eventName)) {
        eventFlow?.emit(Unit)
    }
}
