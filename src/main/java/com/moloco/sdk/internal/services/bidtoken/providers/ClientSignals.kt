package com.moloco.sdk.internal.services.bidtoken.providers

import addata.AdDataSignal
import com.moloco.sdk.publisher.privacy.MolocoPrivacy.PrivacySettings

/**
 * Groups every client signal; all eleven fields are non-null, so each must be supplied. Equality
 * and copy() cover every field, including any added later.
 */
internal data class ClientSignals(
    val sdkInitialized: Boolean, // SDK initialization status
    val privacySettings: PrivacySettings,
    val memoryInfo: MemoryInfoSignal, // Memory information signal
    val appDirInfo: AppDirInfoSignal,
    val networkInfoSignal: NetworkInfoSignal, // Network information signal
    val batteryInfoSignal: BatteryInfoSignal, // Battery information signal
    val adDataSignal: AdDataSignal, // Advertisement data
    val deviceSignal: DeviceSignalInfo, // Device signal information
    val audioSignal: AudioSignal, // Audio-related signals
    val accessibilitySignal: AccessibilitySignal, // Accessibility-related signals
    val ilrdSignal: IlrdSignal // ILRD-related signals
)
