/*
 * Opens a session record with a fresh id, start time and a session number read from preferences,
 * incremented and written back at construction; per-format counters start at zero.
 */
package app.ads2

import android.content.SharedPreferences
import java.util.UUID

class SessionInfo(preferences: SharedPreferences) {
    @JvmField val sessionId: String = io.sentry.config.Com1_2.h(UUID.randomUUID().toString())
    @JvmField val startTime: Long = System.currentTimeMillis()
    @JvmField val sessionNumber: Int
    var interstitialCount: Int = 0
    var rewardedCount: Int = 0
    var bannerCount: Int = 0

    init {
        // Stored session counter, saturating at Int.MAX_VALUE on overflow
        val nextSession = preferences.getInt("session_key", 0) + 1
        // A stored Int.MAX_VALUE plus one wraps negative, so the number stays at Int.MAX_VALUE.
        sessionNumber = if (nextSession < 0) Int.MAX_VALUE else nextSession
        // apply writes in the background; a null editor skips the write.
        preferences.edit()?.putInt("session_key", sessionNumber)?.apply()
    }

    /**
     * Maps interstitial, rewarded and banner to their counters; any other format gives 0.
     */
    fun countFor(adType: AbstractOptions): Int {
        return when {
            adType == InterstitialFormat.INTERSTITIAL -> interstitialCount
            adType == RewardedType.REWARDED -> rewardedCount
            adType == BannerFormat.BANNER -> bannerCount
            else -> 0
        }
    }
}
