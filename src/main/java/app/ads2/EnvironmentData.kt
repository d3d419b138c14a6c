/*
 * Holds one snapshot of session, app, SDK privacy-setting and device values as an immutable data
 * class. A no-argument constructor builds a placeholder snapshot for when real values are missing,
 * and the only live value it reads is the device uptime. The generated equals, copy and component
 * functions cover the 31 constructor properties. toString and hashCode are written by hand so that
 * both also carry a fixed autocache entry, which equals never compares.
 */
package app.ads2

import android.os.SystemClock

/**
 * Placeholder for every String property in the no-argument constructor; numeric properties default
 * to 0 and Boolean ones to false there instead.
 */
private const val NOT_AVAILABLE = "not available"

/**
 * Equality compares all 31 properties; since the extra hashCode term is constant, equal instances
 * still hash alike, so the equals and hashCode contract holds.
 */
internal data class EnvironmentData(
    val sessionId: String,
    val sessionCount: Int,
    val appId: String,
    val appVersion: String,
    val chartboostSdkVersion: String,
    val chartboostSdkGdpr: String,
    val chartboostSdkCcpa: String,
    val chartboostSdkCoppa: String,
    val chartboostSdkLgpd: String,
    val deviceId: String,
    val deviceMake: String,
    val deviceModel: String,
    val deviceOsVersion: String,
    val devicePlatform: String,
    val deviceCountry: String,
    val deviceLanguage: String,
    val deviceTimezone: String,
    val deviceConnectionType: String,
    val deviceOrientation: String,
    val deviceBatteryLevel: Int,
    val deviceChargingStatus: Boolean,
    val deviceVolume: Int,
    val deviceMute: Boolean,
    val deviceAudioOutput: Int,
    val deviceStorage: Long,
    val deviceLowMemoryWarning: Long,
    val sessionImpressionInterstitialCount: Int,
    val sessionImpressionRewardedCount: Int,
    val sessionImpressionBannerCount: Int,
    val sessionDuration: Long,
    val deviceUpTime: Long
) {
    /**
     * deviceUpTime is read from SystemClock.uptimeMillis when the instance is built, in
     * milliseconds since boot without deep sleep, so two placeholder instances made in different
     * milliseconds are neither equal nor hash alike.
     */
    constructor() : this(
        sessionId = NOT_AVAILABLE,
        sessionCount = 0,
        appId = NOT_AVAILABLE,
        appVersion = NOT_AVAILABLE,
        chartboostSdkVersion = NOT_AVAILABLE,
        chartboostSdkGdpr = NOT_AVAILABLE,
        chartboostSdkCcpa = NOT_AVAILABLE,
        chartboostSdkCoppa = NOT_AVAILABLE,
        chartboostSdkLgpd = NOT_AVAILABLE,
        deviceId = NOT_AVAILABLE,
        deviceMake = NOT_AVAILABLE,
        deviceModel = NOT_AVAILABLE,
        deviceOsVersion = NOT_AVAILABLE,
        devicePlatform = NOT_AVAILABLE,
        deviceCountry = NOT_AVAILABLE,
        deviceLanguage = NOT_AVAILABLE,
        deviceTimezone = NOT_AVAILABLE,
        deviceConnectionType = NOT_AVAILABLE,
        deviceOrientation = NOT_AVAILABLE,
        deviceBatteryLevel = 0,
        deviceChargingStatus = false,
        deviceVolume = 0,
        deviceMute = false,
        deviceAudioOutput = 0,
        deviceStorage = 0L,
        deviceLowMemoryWarning = 0L,
        sessionImpressionInterstitialCount = 0,
        sessionImpressionRewardedCount = 0,
        sessionImpressionBannerCount = 0,
        sessionDuration = 0L,
        deviceUpTime = SystemClock.uptimeMillis()
    )

    // Autocache is always reported as disabled, both here and in hashCode()
    override fun toString(): String =
        "EnvironmentData(sessionId=$sessionId, sessionCount=$sessionCount, appId=$appId, " +
            "appVersion=$appVersion, chartboostSdkVersion=$chartboostSdkVersion, " +
            "chartboostSdkAutocacheEnabled=false, chartboostSdkGdpr=$chartboostSdkGdpr, " +
            "chartboostSdkCcpa=$chartboostSdkCcpa, chartboostSdkCoppa=$chartboostSdkCoppa, " +
            "chartboostSdkLgpd=$chartboostSdkLgpd, deviceId=$deviceId, deviceMake=$deviceMake, " +
            "deviceModel=$deviceModel, deviceOsVersion=$deviceOsVersion, devicePlatform=$devicePlatform, " +
            "deviceCountry=$deviceCountry, deviceLanguage=$deviceLanguage, deviceTimezone=$deviceTimezone, " +
            "deviceConnectionType=$deviceConnectionType, deviceOrientation=$deviceOrientation, " +
            "deviceBatteryLevel=$deviceBatteryLevel, deviceChargingStatus=$deviceChargingStatus, " +
            "deviceVolume=$deviceVolume, deviceMute=$deviceMute, deviceAudioOutput=$deviceAudioOutput, " +
            "deviceStorage=$deviceStorage, deviceLowMemoryWarning=$deviceLowMemoryWarning, " +
            "sessionImpressionInterstitialCount=$sessionImpressionInterstitialCount, " +
            "sessionImpressionRewardedCount=$sessionImpressionRewardedCount, " +
            "sessionImpressionBannerCount=$sessionImpressionBannerCount, " +
            "sessionDuration=$sessionDuration, deviceUpTime=$deviceUpTime)"

    /**
     * Folds each property in declaration order as result = 31 * result + term, with the constant
     * autocache term inserted after chartboostSdkVersion; reordering the steps changes every hash.
     * Int arithmetic wraps on overflow instead of throwing.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        // Int properties enter as their raw value: with result 5 and sessionCount 3 this gives 31
        // * 5 + 3 = 158.
        result = 31 * result + sessionCount
        result = 31 * result + appId.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + chartboostSdkVersion.hashCode()
        // chartboostSdkAutocacheEnabled, always false
        result = 31 * result + false.hashCode()
        result = 31 * result + chartboostSdkGdpr.hashCode()
        result = 31 * result + chartboostSdkCcpa.hashCode()
        result = 31 * result + chartboostSdkCoppa.hashCode()
        result = 31 * result + chartboostSdkLgpd.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + deviceMake.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceOsVersion.hashCode()
        result = 31 * result + devicePlatform.hashCode()
        result = 31 * result + deviceCountry.hashCode()
        result = 31 * result + deviceLanguage.hashCode()
        result = 31 * result + deviceTimezone.hashCode()
        result = 31 * result + deviceConnectionType.hashCode()
        result = 31 * result + deviceOrientation.hashCode()
        result = 31 * result + deviceBatteryLevel
        result = 31 * result + deviceChargingStatus.hashCode()
        result = 31 * result + deviceVolume
        result = 31 * result + deviceMute.hashCode()
        result = 31 * result + deviceAudioOutput
        // A Long hashes to its low and high 32 bits XORed together, so 0L adds nothing, and
        // 4294967297L (2^32 + 1) hashes to 0 as well.
        result = 31 * result + deviceStorage.hashCode()
        result = 31 * result + deviceLowMemoryWarning.hashCode()
        result = 31 * result + sessionImpressionInterstitialCount
        result = 31 * result + sessionImpressionRewardedCount
        result = 31 * result + sessionImpressionBannerCount
        result = 31 * result + sessionDuration.hashCode()
        // Last term; for placeholder instances it carries the build-time uptime, the only part
        // that varies between them.
        result = 31 * result + deviceUpTime.hashCode()
        return result
    }
}
