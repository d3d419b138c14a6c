/*
 * Pushes a handler event into the owner's flow, suspending while emit suspends.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

suspend fun EventOwner.forwardEvent(event: HandlerEvent) {
    return eventFlow.emit(event)
}
