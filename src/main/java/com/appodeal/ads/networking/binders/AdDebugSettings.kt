/*
 * Carries two nullable debug flags as an immutable Binder value with a readable toString.
 */
package com.appodeal.ads.networking.binders

internal data class AdDebugSettings(val adTypeDebug: Boolean?, val checkSdkVersion: Boolean?) : Binder {
    override fun toString(): String =
        "Get(adTypeDebug=$adTypeDebug, checkSdkVersion=$checkSdkVersion)"
}
