/*
 * Logs, then removes every key from the privacy cache's CMP preferences in one edit.
 */
package com.appodeal.consent.cache

import logging.Logger2

class ClearCmpPreferences(private val cache: PrivacyCache) {

    fun clearCmpPreferences() {
        Logger2.logInfo("[PrivacyPreferences] - clearCmpPreferences")
        cache.cmpPreferences.edit().clear().apply()
    }
}
