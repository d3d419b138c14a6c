package com.moloco.sdk.internal.services.bidtoken.providers

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.Orientation

/**
 * Contains additional device signal information.
 */
internal data class DeviceSignalInfo(
    val orientation: Orientation?, // Device orientation
    val locale: String?, // Device locale
    val keyboardLocale: String? // Keyboard locale
)
