/*
 * Groups app, SDK, device, screen, storage, memory, CPU and privacy values as one Binder value.
 * Its hashCode and toString also mix in values read from android.os.Build that are not constructor
 * fields: the OS release three times and the manufacturer once. Equality stays data-class
 * generated over constructor fields only. This keeps equal objects hashing alike because the Build
 * values are the same for every instance in a running app.
 */
package com.appodeal.ads.networking.binders

import android.os.Build
import org.json.JSONObject

internal data class BaseInfo(
    val appKey: String,
    val sdk: String,
    val platform: String,
    val androidLevel: Int,
    val packageName: String,
    val packageVersion: String?,
    val versionCode: Int?,
    val installTime: Long?,
    val installer: String,
    val appodealFramework: String?,
    val appodealFrameworkVersion: String?,
    val appodealPluginVersion: String?,
    val screenPxRatio: Double,
    val deviceType: String,
    val httpAllowed: Boolean,
    val deviceModelManufacturer: String,
    val rooted: Boolean,
    val webviewVersion: String?,
    val screenWidth: Int,
    val screenHeight: Int,
    val crr: String?,
    val battery: Double,
    val storageSize: Long,
    val storageFree: Long,
    val storageUsed: Long,
    val ramSize: Long,
    val ramFree: Long,
    val ramUsed: Long,
    val cpuUsage: Double,
    val coppa: Boolean,
    val testMode: Boolean?,
    val extensions: JSONObject?
) : Binder {

    // The OS name, OS version and manufacturer come from the device and are
    // mixed into the hash and text form at their place among the fields.
    override fun hashCode(): Int {
        // Read once so all three release steps below use the same string.
        val release = Build.VERSION.RELEASE
        var result = appKey.hashCode()
        result = 31 * result + sdk.hashCode()
        // The OS name is a constant, so this step shifts every hash alike and never separates two
        // instances.
        result = 31 * result + "Android".hashCode()
        // The release is added three times, matching osVersion, osv and android in toString. Two
        // copies come before platform and one after it.
        result = 31 * result + release.hashCode()
        result = 31 * result + release.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + release.hashCode()
        // Int fields are added directly, which equals their hashCode().
        result = 31 * result + androidLevel
        result = 31 * result + packageName.hashCode()
        // A null nullable field adds 0. For example, a null packageVersion leaves result at 31
        // times its previous value.
        result = 31 * result + (packageVersion?.hashCode() ?: 0)
        result = 31 * result + (versionCode?.hashCode() ?: 0)
        result = 31 * result + (installTime?.hashCode() ?: 0)
        result = 31 * result + installer.hashCode()
        result = 31 * result + (appodealFramework?.hashCode() ?: 0)
        result = 31 * result + (appodealFrameworkVersion?.hashCode() ?: 0)
        result = 31 * result + (appodealPluginVersion?.hashCode() ?: 0)
        // Double and Long fields go through hashCode(), which folds their bits into one Int.
        result = 31 * result + screenPxRatio.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + httpAllowed.hashCode()
        // The device manufacturer from Build is mixed in just before deviceModelManufacturer, its
        // place in toString.
        result = 31 * result + Build.MANUFACTURER.hashCode()
        result = 31 * result + deviceModelManufacturer.hashCode()
        result = 31 * result + rooted.hashCode()
        result = 31 * result + (webviewVersion?.hashCode() ?: 0)
        result = 31 * result + screenWidth
        result = 31 * result + screenHeight
        result = 31 * result + (crr?.hashCode() ?: 0)
        result = 31 * result + battery.hashCode()
        result = 31 * result + storageSize.hashCode()
        result = 31 * result + storageFree.hashCode()
        result = 31 * result + storageUsed.hashCode()
        result = 31 * result + ramSize.hashCode()
        result = 31 * result + ramFree.hashCode()
        result = 31 * result + ramUsed.hashCode()
        result = 31 * result + cpuUsage.hashCode()
        result = 31 * result + coppa.hashCode()
        result = 31 * result + (testMode?.hashCode() ?: 0)
        // extensions uses JSONObject's own hashCode, and data-class equality likewise calls its
        // equals, so the two stay matched.
        result = 31 * result + (extensions?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the label Base, with the Build release under osVersion, osv and android, and the
     * Build manufacturer under manufacturer.
     */
    override fun toString(): String {
        val release = Build.VERSION.RELEASE
        return "Base(appKey=$appKey, sdk=$sdk, os=Android, osVersion=$release, osv=$release" +
            ", platform=$platform, android=$release, androidLevel=$androidLevel" +
            ", packageName=$packageName, packageVersion=$packageVersion, versionCode=$versionCode" +
            ", installTime=$installTime, installer=$installer, appodealFramework=$appodealFramework" +
            ", appodealFrameworkVersion=$appodealFrameworkVersion" +
            ", appodealPluginVersion=$appodealPluginVersion, screenPxRatio=$screenPxRatio" +
            ", deviceType=$deviceType, httpAllowed=$httpAllowed, manufacturer=${Build.MANUFACTURER}" +
            ", deviceModelManufacturer=$deviceModelManufacturer, rooted=$rooted" +
            ", webviewVersion=$webviewVersion, screenWidth=$screenWidth, screenHeight=$screenHeight" +
            ", crr=$crr, battery=$battery, storageSize=$storageSize, storageFree=$storageFree" +
            ", storageUsed=$storageUsed, ramSize=$ramSize, ramFree=$ramFree, ramUsed=$ramUsed" +
            ", cpuUsage=$cpuUsage, coppa=$coppa, testMode=$testMode, extensions=$extensions)"
    }
}
