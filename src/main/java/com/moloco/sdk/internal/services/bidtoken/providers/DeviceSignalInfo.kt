package com.moloco.sdk.internal.services.bidtoken.providers

import com.moloco.sdk.internal.services.Orientation

/**
 * Contains additional device signal information.
 */
internal data class DeviceSignalInfo(
    val orientation: Orientation?, // Device orientation
    val locale: String?, // Device locale
    val keyboardLocale: String? // Keyboard locale
)
