/*
 * Turns a JSON "close" event into a Unit emission on a shared flow, launched in the given
 * coroutine scope. Any other event name is only logged at debug level.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.RendererEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class CloseHandler(
    val transport: CoroutineScope,
    ) : RendererEventHandler {
    override fun getName(): String = "CloseHandler"

    override fun getEventNames(): Set<String> = setOf("close")

    val mutableEventFlow = MutableSharedFlow<Unit>()

    val eventFlow = mutableEventFlow

    override fun handle(json: JSONObject) {
        // getString throws JSONException when the "event" key is missing, so a malformed message
        // fails here.
        when(val eventType = json.getString("event")) {
            getEventNames().first() -> {
                // The flow keeps no replay, so the signal is lost if nothing collects eventFlow
                // yet.
                transport.launch {
                    mutableEventFlow.emit(Unit)
                }
            } else -> {
                MolocoLogger.debug(getName(), "Event not supported: $eventType")
            }
        }
    }
}
