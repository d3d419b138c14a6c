package app.ads2

import android.content.Context

/** The publisher asks to show the ready ad in [context]. */
data class ShowRequestEvent(val context: Context) : AdEventBase() {
    override fun toString(): String = "ShowRequest(context=$context)"
}
