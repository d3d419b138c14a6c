/*
 * Supplies a device identifier and advertising-ID details. The static getDeviceId may use the
 * Android ID on releases before O. Otherwise, or when refreshing, it falls back to a UUID kept in
 * private preferences. getAdvertisingInfo reads secure settings directly on Amazon devices and
 * delegates to DeviceInfo elsewhere. Any other failure becomes an unknown tracking state.
 */
package app.ads2

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import java.util.UUID

class DeviceIdentity(
    val deviceInfo: DeviceInfo, val resolver: PacketCodec
) {

    val manufacturer: String = Build.MANUFACTURER

    companion object {

        @JvmStatic
        fun getDeviceId(context: Context, isRefresh: Boolean): String {
            var idTemp: String? = null
            // Only before Android O is the Android ID tried; on O and later idTemp stays null, so
            // the stored UUID is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // The manifest flag cb.limit.aid = 1 turns off use of the Android ID
                var limitAdId = false
                try {
                    val bundle =
                        context.packageManager.getApplicationInfo(
                            context.packageName,
                            PackageManager.GET_META_DATA
                        ).metaData
                    val limitFlag = bundle.get("cb.limit.aid")
                    // Only an Int equal to 1 opts out. If metaData is missing, the resulting
                    // exception is swallowed and the Android ID stays allowed.
                    limitAdId = limitFlag is Int && limitFlag == 1
                } catch (exception: Exception) {
                }
                if (!limitAdId) {
                    val contentResolver: ContentResolver? =
                        context.contentResolver
                    if (contentResolver != null) {
                        val androidId = try {
                            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        } catch (exception: Exception) {
                            null
                        }
                        // An ID equal to this literal, or a failed lookup, leaves idTemp null so
                        // the preferences path below runs.
                        if ("9774d56d682e549c" != androidId) {
                            idTemp = androidId
                        }
                    }
                }
            }
            // isRefresh skips any Android ID but still returns the stored UUID; a new UUID is
            // generated and saved only when none is stored yet.
            if (isRefresh || idTemp == null) {
                val prefs =
                    context.getSharedPreferences("cbPrefs", Context.MODE_PRIVATE)
                if (prefs == null) {
                    idTemp = UUID.randomUUID().toString()
                } else {
                    idTemp = prefs.getString("cbUUID", null)
                    if (idTemp == null) {
                        idTemp = UUID.randomUUID().toString()
                        val editor = prefs.edit()
                        editor?.putString("cbUUID", idTemp)?.apply()
                    }
                }
            }
            // Each path above leaves a non-null value here.
            return idTemp!!
        }
    }

    fun getAdvertisingInfo(): AdvertisingIDHolder {
        return try {
            if ("Amazon".equals(manufacturer, ignoreCase = true)) {
                val res = resolver.resolver
                var advertisingId: String? = null
                var trackingState: TrackingState = TrackingState.TRACKING_UNKNOWN
                try {
                    val isRestrictedValue: Int =
                        Settings.Secure.getInt(res, "limit_ad_tracking")
                    val limitAdTracking = isRestrictedValue != 0
                    val storedId = Settings.Secure.getString(res, "advertising_id")
                    // A nonzero limit flag, the zero ID literal or a COPPA restriction gives
                    // TRACKING_LIMITED with a null ID.
                    if (!limitAdTracking && ("00000000-0000-0000-0000-000000000000" != storedId) && !resolver.isCoppaRestricted()) {
                        trackingState = TrackingState.TRACKING_ENABLED
                        advertisingId = storedId
                    } else {
                        trackingState = TrackingState.TRACKING_LIMITED
                    }
                } catch (e: Settings.SettingNotFoundException) {
                }
                return AdvertisingIDHolder(trackingState, advertisingId)
            }
            deviceInfo.readInfo()
        } catch (e: Exception) {
            AdLog.log(LogLevel2.ERROR, "getAdvertisingId error", e)
            // Other errors, including from readInfo, yield UNKNOWN with an empty ID rather than
            // the null ID of the Amazon path.
            AdvertisingIDHolder(TrackingState.TRACKING_UNKNOWN, "")
        }
    }
}
